// stand-in for ML Kit text recognition's shaded Guava Strings (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) that
// app/mlkit/helpers/MlKitHelper calls; only the used member
package com.google.android.gms.internal.mlkit_vision_text_common;

/** String checks. */
public final class zzy {
    private zzy() {
    }

    /** True for a null or empty string. */
    public static boolean zzb(String value) {
        return value == null || value.isEmpty();
    }
}
