/*
 * Lookup tables from ModelBinder ordinals to the case numbers that ScanAreaOverlay switches on:
 * scanKindIndices for the guide kind and scanSizeIndices for its size. Any entry not written stays
 * 0, and ScanAreaOverlay falls back to its default for that case.
 */
package app.barcode.overlay;

import app.listeners.ModelBinder;

public abstract class ScanAreaMaps {
    /**
     * Array lengths follow ModelBinder.values(2) and values(3), so each table has one slot per
     * value in its group.
     */
    public static final int[] scanKindIndices = new int[ModelBinder.values(2).length];
    public static final int[] scanSizeIndices = new int[ModelBinder.values(3).length];

    static {
        try {
            // Kind ordinal 0 maps to case 1 and ordinal 1 to case 2.
            scanKindIndices[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            scanKindIndices[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Size ordinals 0, 1 and 2 map to cases 1, 2 and 3.
            scanSizeIndices[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            scanSizeIndices[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            scanSizeIndices[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
