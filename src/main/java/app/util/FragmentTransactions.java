package app.util;

/**
 * String-building helper that R8 outlined from data classes' toString(): appends the value and
 * the text that follows it to the builder and returns the finished string.
 */
public final class FragmentTransactions {
    private FragmentTransactions() {
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** R8's outlined concatenation of a text and the number after it ("Unknown viewType=" + 5). */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** The same outlined toString tail under the name app/versions/LibraryVersion calls it by. */
    public static String finishString(StringBuilder builder, Object value, String suffix) {
        return appendToString(builder, value, suffix);
    }

    /** The same outlined text-and-number concatenation under the name MixedItemAdapter calls it by. */
    public static String concatInt(int value, String prefix) {
        return concat(value, prefix);
    }

    /** R8's outlined three-part concatenation ("field=" + name + " is not support for editable"). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** R8's outlined key of the n-th item of a kind ("link" and 0 give "link0"). */
    public static String buildKey(int index, String prefix) {
        return prefix + index;
    }

    /** R8's outlined start of a data class's toString(): a builder holding the given parts in order. */
    public static StringBuilder builder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
