// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX PreviewView.ImplementationMode; CameraX is served, but no camera device is here: see the README). Only members used.
package app.preview;

/** How a preview is shown. */
public enum PreviewMode {
    PERFORMANCE, COMPATIBLE
}
