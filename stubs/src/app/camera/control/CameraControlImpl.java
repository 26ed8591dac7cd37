// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX camera control; CameraX is served, but no camera device is here: see the README). Only members used.
package app.camera.control;

import app.focus.CameraControlHandle;
import app.focus.ControlMode;

/** A camera control with a focus/metering mode. */
public class CameraControlImpl implements CameraControlHandle {
    public ControlMode mode = ControlMode.AUTO;

    public void setMode(ControlMode mode) {
        this.mode = mode;
    }
}
