// Stand-in for a CameraX camera-core internal (CameraX is served, but no camera device is here: see the README), under the R8 name that app/runnables/DispatchRunnable uses. Only the members it uses.
// Stands for androidx.camera.core.processing.SurfaceOutputImpl: the output surface a SurfaceProcessor draws into.
package L;

public final class p_2 {
    private final Object lock = new Object();
    private boolean closed;

    /** Closes the output once; a later close does nothing more. */
    public void close() {
        synchronized (lock) {
            closed = true;
        }
    }

    public boolean isClosed() {
        synchronized (lock) {
            return closed;
        }
    }
}
