package compose.bridge;

import androidx.compose.runtime.Composer;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /**
     * The compiled outline between two remember blocks: closes the current group (a node when [node]), opens the
     * replaceable group [key] and returns its remembered value.
     */
    public static Object nextRememberedValue(Composer composer, boolean node, int key) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }

    /** [prefix] followed by [value] (string concatenation outline). */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
