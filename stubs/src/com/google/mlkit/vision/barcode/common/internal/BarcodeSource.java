// stand-in for ML Kit barcode scanning's internal BarcodeSource (ML Kit is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)): what a detected code's data comes from, as app/layout/bounds/ViewBounds (the app's copy of Barcode's constructor) reads it; only read members
package com.google.mlkit.vision.barcode.common.internal;

import android.graphics.Point;
import android.graphics.Rect;

/** The raw data of one detected code. */
public interface BarcodeSource {
    Rect getBoundingBox();

    /** The raw value of the code (ML Kit's accessor, under the name the app's barcode graphics call). */
    String n();

    /** The display value of the code (ML Kit's accessor, under the name the app's barcode graphics call). */
    String z();

    Point[] getCornerPoints();

    int getFormat();
}
