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

    /**
     * The entries of an enum that R8 turned into numbers: 1 to count, in declaration order (0
     * stands for null). ConnectionState scans them for the SP1 reply code (13 entries, the last
     * one the unknown code).
     */
    public static int[] candidates(int count) {
        final int[] entries = new int[count];
        for (int i = 0; i < count; i++) {
            entries[i] = i + 1;
        }
        return entries;
    }

    /** The 0-based position (ordinal) of such a numbered entry, the value its switch tests. */
    public static int classify(int entry) {
        return entry - 1;
    }

    /** The same as classify: the 0-based position of a numbered enum entry (1 is the first). */
    public static int ordinal(int entry) {
        return entry - 1;
    }

    /** The same as candidates: the numbered entries 1 to count of an enum. */
    public static int[] values(int count) {
        return candidates(count);
    }

    /** prefix + index + suffix: the key prefix of one item of an indexed form array (purchase[purchase_items_attributes][0]). */
    public static String indexedPrefix(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }

    /** The same key prefix as indexedPrefix (the add-stock submit's name). */
    public static String build(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }
}
