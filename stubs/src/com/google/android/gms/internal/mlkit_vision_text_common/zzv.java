// stand-in for ML Kit text recognition's shaded Guava Joiner (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)), the type of the separator
// constant U7/c_2.a that app/mlkit/helpers/MlKitHelper reads; only the separator
package com.google.android.gms.internal.mlkit_vision_text_common;

/** Joins parts of a recognized text with one separator. */
public final class zzv {
    public final String separator;

    public zzv(String separator) {
        this.separator = separator;
    }
}
