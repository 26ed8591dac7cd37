// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX control mode; CameraX is served, but no camera device is here: see the README). Only members used.
package app.focus;

/** Focus/metering modes. */
public enum ControlMode {
    AUTO, MANUAL
}
