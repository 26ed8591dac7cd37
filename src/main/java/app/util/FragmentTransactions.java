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
}
