// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Compose ui graphics internals whose Java names are mangled: Offset/Size packed longs, DrawContext). Only members used.
package app.geometry;

/** The width and height of a size packed in a long (width in the high 32 bits). */
public final class SizeUtil {
    private SizeUtil() {
    }

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
