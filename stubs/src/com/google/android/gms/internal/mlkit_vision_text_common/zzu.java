// stand-in for ML Kit text recognition's shaded Guava Function (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) that
// app/mlkit/helpers/MlKitHelper and Y5/f_2 implement as part converters
package com.google.android.gms.internal.mlkit_vision_text_common;

/** Converts one value. */
public interface zzu {
    Object zza(Object input);
}
