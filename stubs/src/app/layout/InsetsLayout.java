// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (a layout that pads itself by the system insets; library unidentified). Only members used.
package app.layout;

/** The recorded insets of a layout. */
public class InsetsLayout {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public void applyInsets() {
    }
}
