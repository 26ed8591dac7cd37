// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX TextureViewImplementation; CameraX is served, but no camera device is here: see the README). Only members used.
package app.preview;

import java.util.concurrent.atomic.AtomicReference;

import app.camera.SurfaceRequestInfo;

/** A preview shown in a TextureView. */
public class ScreenHolder implements NewsViewHolder {
    public final Object parent;
    public final Object transform;
    public boolean detached;
    public AtomicReference frameCompleter;

    public ScreenHolder(Object parent, Object transform) {
        this.parent = parent;
        this.transform = transform;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestInfo request, Object onSurfaceNotInUse) {
    }
}
