// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (R8 string outlines of Compose's path parser and of getDefaultPort). Only members used.
package app.vector;

/** Message texts. */
public final class ValueUtil {
    private ValueUtil() {
    }

    public static String concat(String text, char value) {
        return text + value;
    }

    /** The name of an R8-numbered scheme entry (1 HTTPS, 2 HTTP). */
    public static String nameOf(int entry) {
        return entry == 1 ? "HTTPS" : entry == 2 ? "HTTP" : "null";
    }
}
