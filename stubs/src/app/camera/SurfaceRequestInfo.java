// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX SurfaceRequest; CameraX is served, but no camera device is here: see the README). Only members used.
package app.camera;

import java.util.concurrent.Executor;

import app.camera.core.AppConfig;

/** A request for a preview surface from a camera. */
public class SurfaceRequestInfo {
    public AppConfig camera;
    public Executor infoExecutor;
    public Object infoListener;

    /** Sets the listener told about transformation changes of the surface. */
    public void setInfoListener(Executor executor, Object listener) {
        this.infoExecutor = executor;
        this.infoListener = listener;
    }
}
