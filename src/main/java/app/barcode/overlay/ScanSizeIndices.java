/*
 * Maps size ordinals 0 to 2 to the case numbers 1 to 3, filled once in the static initializer; any
 * further slots stay 0.
 */
package app.barcode.overlay;

import app.listeners.ModelBinder;

public abstract class ScanSizeIndices {
    public static final int[] indices = new int[ModelBinder.values(3).length];

    static {
        try {
            indices[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indices[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indices[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
