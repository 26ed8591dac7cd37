package app.util;

import java.util.List;

/**
 * The hash step R8 outlined from data-class hashCode methods (SearchQuery2): add the list's hash to
 * the accumulator, then multiply.
 */
public final class ValueUtil {
    private ValueUtil() {
    }

    /** (list.hashCode() + acc) * multiplier; the list must not be null. */
    public static int combineHash(int acc, int multiplier, List<?> list) {
        return (list.hashCode() + acc) * multiplier;
    }
}
