// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX PreviewViewImplementation; CameraX is not served by Maven Central). Only members used.
package app.preview;

import app.camera.SurfaceRequestInfo;

/** A preview implementation (surface or texture view). */
public interface NewsViewHolder {
    void onSurfaceRequested(SurfaceRequestInfo request, Object onSurfaceNotInUse);
}
