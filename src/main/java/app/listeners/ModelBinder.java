package app.listeners;

/**
 * The enums R8 turned into ints (1 for the first constant, 0 for null), as the scan-area overlay
 * reads them: the scan area kind (2 constants) and size (3 constants).
 */
public final class ModelBinder {
    private ModelBinder() {
    }

    /** The constants of an unboxed enum with count constants: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The position of an unboxed constant among its enum's constants. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
