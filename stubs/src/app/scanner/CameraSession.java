// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (the CameraX ProcessCameraProvider binding of the scanner view; CameraX is served, but no camera device is here: see the README). Only members used.
package app.scanner;

import app.focus.CameraControlHandle;

/** A bound camera and its control. */
public class CameraSession {
    public Object camera;
    public CameraControlHandle control;

    /** Unbinds the use cases of the owner. */
    public void unbind(Object owner) {
        camera = null;
    }
}
