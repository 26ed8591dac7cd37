package messages;

/**
 * Builds the message for a layout root whose tag does not match the binding being created.
 */
public final class TagErrors {

    private TagErrors() {
    }

    public static String message(Object tag, String prefix) {
        return prefix + tag;
    }
}
