// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Compose ui graphics internals whose Java names are mangled: Offset/Size packed longs, DrawContext). Only members used.
package app.geometry;

/** The x and y of an offset packed in a long (x in the high 32 bits). */
public final class OffsetUtil {
    private OffsetUtil() {
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
