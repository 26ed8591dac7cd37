/*
 * Bundles a serial executor over the given executor service, a coroutine dispatcher built from
 * that serial executor, and a handler bound to the main looper. Runnables passed to postToExecutor
 * and coroutines dispatched on scope go through the same serial executor, so they run one at a
 * time in submission order.
 */
package app.dispatch3;

import app.concurrent.ExecutorDispatcher;

import androidx.work.impl.utils.SerialExecutorImpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Wraps an executor service and holds a handler for the main looper.
 */
public final class MainThreadExecutor {

    public final SerialExecutorImpl executor;
    /**
     * Built at construction, so the main looper must already exist; messages sent to this handler
     * run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorDispatcher mainLoopTask = new ExecutorDispatcher(this, 1);
    public final CoroutineDispatcher scope;

    public MainThreadExecutor(ExecutorService executorService) {
        executor = new SerialExecutorImpl(executorService);
        scope = ExecutorsKt.from(executor);
    }

    public void postToExecutor(Runnable runnable) {
        executor.execute(runnable);
    }
}
