// Stand-in for a CameraX camera-core internal (CameraX is served, but no camera device is here: see the README), under the R8 name that app/runnables/DispatchRunnable uses. Only the members it uses.
// Stands for androidx.camera.core.processing.SurfaceEdge (the link between a processing node's input and outputs):
// c() = disconnect(), n = mIsClosed.
package L;

public final class o_2 {
    /** Closed: the edge takes no new consumer or provider. */
    public boolean n;
    /** Its settable surface, null once disconnected. */
    public n_2 surface = new n_2();

    /** Disconnects the edge: its settable surface is closed and dropped. */
    public void c() {
        if (surface != null) {
            surface.close();
            surface = null;
        }
    }
}
