// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX PreviewViewImplementation; CameraX is served, but no camera device is here: see the README). Only members used.
package app.preview;

import app.camera.SurfaceRequestInfo;

/** A preview implementation (surface or texture view). */
public interface NewsViewHolder {
    void onSurfaceRequested(SurfaceRequestInfo request, Object onSurfaceNotInUse);
}
