/*
 * Stand-in for com.google.mlkit.vision.barcode.common.Barcode of ML Kit barcode scanning,
 * which is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README). Built from a ZXing result; it is the source the app's
 * ViewBounds (ML Kit's Barcode as the app names it) wraps.
 */
package com.google.mlkit.vision.barcode.common;

import android.graphics.Point;
import android.graphics.Rect;

public class Barcode implements com.google.mlkit.vision.barcode.common.internal.BarcodeSource {

    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_ISBN = 3;

    private final String rawValue;
    private final byte[] rawBytes;
    private final int format;
    private final int valueType;
    private final Rect boundingBox;
    private final Point[] cornerPoints;

    public Barcode(String rawValue, byte[] rawBytes, int format, int valueType, Rect boundingBox, Point[] cornerPoints) {
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.format = format;
        this.valueType = valueType;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return rawValue;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        return valueType;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Point[] getCornerPoints() {
        return cornerPoints;
    }

    /** The raw value under the name the app's barcode graphics read (BarcodeSource). */
    @Override
    public String n() {
        return rawValue;
    }

    /** The display value under the name the app's barcode graphics read (BarcodeSource). */
    @Override
    public String z() {
        return getDisplayValue();
    }
}
