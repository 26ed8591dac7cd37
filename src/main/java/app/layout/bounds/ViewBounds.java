package app.layout.bounds;

import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

/**
 * Holds the bounds read from a source when it was created, along with the source itself.
 */
public final class ViewBounds {
    public final BarcodeSource source;

    public final Rect bounds;

    public ViewBounds(BarcodeSource source) {
        this.source = source;
        // Bounds are read once here and not refreshed if the source changes later.
        this.bounds = source.getBoundingBox();
        source.getCornerPoints();
    }

    /** The code's format (the ML Kit Barcode FORMAT_ value; 512 is UPC-A). */
    public final int format() {
        return source.getFormat();
    }

    /**
     * Returns the source's value, or -1 if that value is 0 or greater than 4096.
     */
    public final int getSize() {
        int size = source.getFormat();
        // Values from 1 to 4096 pass through unchanged; 0 and anything above 4096, e.g. 5000,
        // become -1. Negative values are returned as they are.
        if (size <= 4096) {
            if (size == 0) {
                return -1;
            }
        } else {
            size = -1;
        }
        return size;
    }
}
