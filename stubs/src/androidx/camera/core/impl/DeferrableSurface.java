/*
 * Stand-in for androidx.camera.core.impl.DeferrableSurface of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens, so no frame
 * arrives; the calls succeed so that the screens run.
 */
package androidx.camera.core.impl;

public abstract class DeferrableSurface {

    public static final class SurfaceClosedException extends Exception {
        private final DeferrableSurface deferrableSurface;

        public SurfaceClosedException(String message, DeferrableSurface surface) {
            super(message);
            this.deferrableSurface = surface;
        }

        public DeferrableSurface getDeferrableSurface() {
            return deferrableSurface;
        }
    }

    private int useCount;
    private boolean closed;

    /** Takes a use of the surface; a closed surface can't be used. */
    public synchronized void incrementUseCount() throws SurfaceClosedException {
        if (closed) {
            throw new SurfaceClosedException("Cannot begin use on a closed surface.", this);
        }
        useCount++;
    }

    /** Gives a use of the surface back. */
    public synchronized void decrementUseCount() {
        if (useCount > 0) {
            useCount--;
        }
    }

    /** Closes the surface; later uses fail. */
    public synchronized void close() {
        closed = true;
    }

    public synchronized int getUseCount() {
        return useCount;
    }
}
