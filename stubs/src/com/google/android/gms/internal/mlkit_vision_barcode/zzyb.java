// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (the detected-barcode record of ML Kit barcode; ML Kit is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)). Only members used.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Point;

/** A detected barcode: corner points, format, value type, raw and display values. */
public class zzyb {
    public Point[] cornerPoints;
    public int format;
    public int valueType;
    public String rawValue;
    public String displayValue;

    public Point[] zzo() {
        return cornerPoints;
    }

    public int zza() {
        return format;
    }

    public int zzb() {
        return valueType;
    }

    public String zzm() {
        return rawValue;
    }

    public String zzl() {
        return displayValue;
    }
}
