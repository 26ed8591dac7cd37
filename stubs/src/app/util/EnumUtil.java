// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (an R8-unboxed enum's ordinal). Only members used.
package app.util;

/** Ordinals of R8-numbered enum entries (1 is the first). */
public final class EnumUtil {
    private EnumUtil() {
    }

    public static int ordinalOf(int entry) {
        return entry - 1;
    }
}
