// Stand-in for a CameraX camera-core internal (CameraX is served, but no camera device is here: see the README), under the R8 name that app/runnables/DispatchRunnable uses. Only the members it uses.
// Stands for androidx.camera.core.processing.SurfaceEdge.SettableSurface (a DeferrableSurface whose surface is set
// later by its provider): o = the completer of its surface future, b() = decrementUseCount().
package L;

import androidx.camera.core.impl.DeferrableSurface;

public final class n_2 extends DeferrableSurface {
    /** The completer of the surface future (androidx.concurrent.futures.CallbackToFutureAdapter.Completer). */
    public Object o;

    /** Gives one use of the surface back (the close listener of an output built on it). */
    public void b() {
        decrementUseCount();
    }
}
