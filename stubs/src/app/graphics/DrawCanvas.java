// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Compose ui graphics internals whose Java names are mangled: Offset/Size packed longs, DrawContext). Only members used.
package app.graphics;

/** The transform part of a draw canvas. */
public interface DrawCanvas {
    void translate(float dx, float dy);

    void scale(float sx, float sy);
}
