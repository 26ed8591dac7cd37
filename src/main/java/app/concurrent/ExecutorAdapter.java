/*
 * Executor whose behaviour is fixed by the constructor used. Kind 0 owns a fixed pool of two
 * threads. Kind 1 wraps a caller-supplied ExecutorService and submits each runnable inside a
 * RunnableWrapper. Kind 2 posts to a zzi built on the given Looper.
 */
package app.concurrent;

import util.ThreadFactoryProvider;

import app.tasks.RunnableWrapper;

import android.os.Looper;

import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;
    public static volatile ExecutorAdapter sharedInstance;

    public ExecutorAdapter() {
        this.kind = 0;
        // Two worker threads, so at most two submitted runnables execute at once and the rest
        // queue.
        this.target = Executors.newFixedThreadPool(2, new ThreadFactoryProvider(1));
    }

    public ExecutorAdapter(ExecutorService executorService) {
        this.kind = 1;
        this.target = executorService;
    }

    public ExecutorAdapter(Looper looper) {
        this.kind = 2;
        this.target = new zzi(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                return;
            case 1:
                RunnableWrapper wrapper = new RunnableWrapper(runnable, 2);
                ((Executor) this.target).execute(wrapper);
                return;
            // Only kind 2 reaches here, because no constructor sets any other value.
            default:
                ((zzi) this.target).post(runnable);
                return;
        }
    }
}
