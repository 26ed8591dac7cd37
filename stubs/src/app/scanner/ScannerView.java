// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (the camera binding of the scanner view; CameraX is served, but no camera device is here: see the README). Only members used.
package app.scanner;

/** A camera scanner view: its session and lifecycle owner. */
public class ScannerView {
    public CameraSession session = new CameraSession();
    public Object owner;
}
