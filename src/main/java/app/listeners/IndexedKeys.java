package app.listeners;

import android.app.Activity;

/**
 * Small static helpers that R8 merged into one class. Each caller names the one it uses.
 */
public final class IndexedKeys {

    private IndexedKeys() {
    }

    /**
     * Checks that a screen is there before a tutorial step builds on it: a missing or finishing
     * activity fails here instead of deep inside the step.
     */
    public static void init(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity");
        }
        if (activity.isFinishing()) {
            throw new IllegalStateException(activity.getClass().getSimpleName() + " is finishing");
        }
    }

    /**
     * Appends the parts to sb and returns the whole text (the data-class toString tail, for
     * example "..., value=" + value + ")").
     */
    public static String concat(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** The two strings joined, first then second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The number between prefix and suffix ("UNKNOWN (" + 7 + ")"). */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** A Rails nested-attributes key: prefix, the row index, suffix ("items[" + 0 + "]"). */
    public static String indexedKey(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }

    /** Whether the two setting numbers are the same. */
    public static boolean isSame(int value, int expected) {
        return value == expected;
    }
}
