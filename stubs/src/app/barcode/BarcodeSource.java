// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (the ML Kit BarcodeSource of a detected barcode). Only members used.
package app.barcode;

import android.graphics.Point;
import android.graphics.Rect;

/** A detected barcode as the scanner reads it. */
public interface BarcodeSource {
    Point[] getPoints();

    int getLandmarkCount();

    Rect getCornerPoints();

    String getIdentifier();

    int getLandmarkType();

    String getBoundingRect();
}
