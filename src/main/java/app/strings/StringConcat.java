package app.strings;

/**
 * Kotlin string templates as R8 outlined them (one StringBuilder over the parts) for the merged
 * app/inventory/beacon/DeleteAction: the parts joined in order, null as "null".
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
