// Bridge to androidx.core.util.DebugUtils.buildShortClassTag: name kept because the first-commit importer app/dispatch6/ConnectionState (LoaderManagerImpl's dump) names it.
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
