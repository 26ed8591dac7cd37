// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Compose ui graphics internals whose Java names are mangled: Offset/Size packed longs, DrawContext). Only members used.
package app.graphics;

/** A draw context: its canvas transform and its packed size. */
public interface DrawContextState {
    DrawCanvas getTransform();

    long getSize();

    void setSize(long size);
}
