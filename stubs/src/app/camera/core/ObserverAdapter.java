// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX LiveDataObservable.LiveDataObserverAdapter; CameraX is served, but no camera device is here: see the README). Only members used.
package app.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Delivers state changes to one observer on its executor while active. */
public class ObserverAdapter {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Object observer;

    public ObserverAdapter(Executor executor, Object observer) {
        this.executor = executor;
        this.observer = observer;
    }
}
