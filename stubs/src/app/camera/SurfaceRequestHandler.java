// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX Preview.SurfaceProvider of PreviewView; CameraX is served, but no camera device is here: see the README). Only members used.
package app.camera;

/** Provides a surface for a preview request. */
public interface SurfaceRequestHandler {
    void bindPreview(SurfaceRequestInfo request);
}
