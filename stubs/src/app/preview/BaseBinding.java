// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX SurfaceViewImplementation; CameraX is served, but no camera device is here: see the README). Only members used.
package app.preview;

import app.camera.SurfaceRequestInfo;

/** A preview shown in a SurfaceView. */
public class BaseBinding implements NewsViewHolder {
    public final Object parent;
    public final Object transform;

    public BaseBinding(Object parent, Object transform) {
        this.parent = parent;
        this.transform = transform;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestInfo request, Object onSurfaceNotInUse) {
    }
}
