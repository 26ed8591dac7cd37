package app.dispatch3;

import app.concurrent.ExecutorDispatcher;

import executors.WrappedExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import dispatchers.ExecutorScope;

/**
 * Wraps an executor service and holds a handler for the main looper.
 */
public final class MainThreadExecutor {

    public final WrappedExecutor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The second argument selects the behaviour of the dispatcher; this instance is passed before
     * the constructor body runs, so executor and scope are still null at that point.
     */
    public final ExecutorDispatcher mainLoopTask = new ExecutorDispatcher(this, 1);
    public final ExecutorScope scope;

    public MainThreadExecutor(ExecutorService executorService) {
        executor = new WrappedExecutor(executorService);
        scope = new ExecutorScope(executor);
    }

    /**
     * Runs on the wrapped executor service, not on the main looper.
     */
    public void postToExecutor(Runnable runnable) {
        executor.execute(runnable);
    }
}
