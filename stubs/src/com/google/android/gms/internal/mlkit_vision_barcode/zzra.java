// Stand-in for an ML Kit barcode internal (logging event of the barcode client; ML Kit is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) that app/dispatch5/MultiRoleHandler's R8-merged log-event branch builds. Only members used.
package com.google.android.gms.internal.mlkit_vision_barcode;

/** The barcode model type. */
public enum zzra {
    TYPE_UNKNOWN, TYPE_THIN, TYPE_THICK
}
