package app.text;

import app.evaluation.LibraryCalls;

/**
 * Java-callable accessors of a Compose TextRange held in its packed form (a long): TextRange is a
 * Kotlin value class, so its collapsed/min/max members compile to static functions with mangled
 * names (getCollapsed-impl, getMin-impl, getMax-impl) that Java source cannot name. These call those
 * same library functions, for app/handlers/MultiActionLambda kind 15 (the text field's selection
 * highlight).
 */
public final class SelectionUtils {
    private static final String TEXT_RANGE = "androidx.compose.ui.text.TextRange";

    private SelectionUtils() {
    }

    /** True when the range is empty (start equals end), so nothing is highlighted. */
    public static boolean collapsed(long range) {
        return (Boolean) LibraryCalls.callStatic(TEXT_RANGE, "getCollapsed-impl", range);
    }

    /** The smaller of start and end (a range may be reversed). */
    public static int min(long range) {
        return (Integer) LibraryCalls.callStatic(TEXT_RANGE, "getMin-impl", range);
    }

    /** The larger of start and end. */
    public static int max(long range) {
        return (Integer) LibraryCalls.callStatic(TEXT_RANGE, "getMax-impl", range);
    }
}
