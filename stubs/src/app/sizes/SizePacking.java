// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Compose ui graphics internals whose Java names are mangled: Offset/Size packed longs, DrawContext). Only members used.
package app.sizes;

/** Packs a width and height into a long (width in the high 32 bits). */
public final class SizePacking {
    private SizePacking() {
    }

    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
