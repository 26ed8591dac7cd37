/*
 * Executor that forwards commands to a wrapped dispatcher until its closed flag is set; after
 * that, new commands are dropped without running or throwing.
 */
package app.graphics;

import app.concurrent.ExecutorDispatcher;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.h_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShutdownGuardExecutor implements Executor {
    /**
     * An AtomicBoolean, so a flag set on one thread is seen by execute on the submitting threads.
     */
    public final AtomicBoolean closed;
    public final Executor delegate;

    public ShutdownGuardExecutor(ExecutorDispatcher executor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.delegate = executor;
        this.closed = new AtomicBoolean();
    }

    @Override
    public final void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // The flag is read only at submit time; a command that passes is handed to the delegate
        // wrapped in h_2 with this executor, not passed directly.
        if (this.closed.get()) {
            return;
        }
        this.delegate.execute(new h_2(1, this, command));
    }
}
