package app.textutil;

import kotlin.text.StringsKt;

/**
 * kotlin.text calls as R8 outlined them for the merged app/inventory/beacon/DeleteAction; each call
 * goes to the real kotlin stdlib.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** text.padStart(length, '0'): text with zeros in front up to length characters. */
    public static String padToLength(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    /** text.contains(other, ignoreCase). */
    public static boolean containsText(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
