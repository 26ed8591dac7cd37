// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (the merged surface callbacks of CameraX PreviewView; CameraX is served, but no camera device is here: see the README). Only members used.
package app.surface;

/** A preview callback; kind is the role R8 gave it. */
public class PreviewListener {
    public final int kind;
    public final Object first, second, third;

    public PreviewListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
