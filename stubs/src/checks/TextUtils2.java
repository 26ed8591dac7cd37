// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (androidx.core DebugUtils.buildShortClassTag as LoaderManagerImpl calls it). Only members used.
package checks;

import androidx.core.util.DebugUtils;

/** Short class tags for dumps. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** Appends "null" or the simple class name, "{", and the identity hash in hex. */
    public static void appendShortClassTag(StringBuilder sb, Object value) {
        DebugUtils.buildShortClassTag(value, sb);
    }
}
