package app.device;

/**
 * Library statics that R8 outlined into the app and that the decompiled callers import from here
 * (the app's own device checks are app.misc.DeviceUtil).
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /**
     * The outlined argument check of app/ui/compose/ValueUtil.validateFiveInts: a size or index
     * argument must not be negative.
     */
    public static void check(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Value must not be negative: " + value);
        }
    }

}
