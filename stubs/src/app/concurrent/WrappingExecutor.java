// stand-in for a CameraX camera2 quirk internal (CameraX is served, but no camera device is here: see the README) that the R8-merged app/state/CallbackAdapter (kind 1) reads; only used members
package app.concurrent;

import java.util.concurrent.Executor;

/** Runs each task on the wrapped executor. */
public final class WrappingExecutor implements Executor {
    private final Executor delegate;

    public WrappingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
