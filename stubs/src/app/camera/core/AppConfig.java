// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX CameraInternal of a preview request; CameraX is served, but no camera device is here: see the README). Only members used.
package app.camera.core;

/** The camera a preview request comes from. */
public class AppConfig {
    public Object cameraInfo;
    public ViewCompatHelper cameraState = new ViewCompatHelper();

    public Object getCameraInfo() {
        return cameraInfo;
    }

    public ViewCompatHelper getCameraState() {
        return cameraState;
    }
}
