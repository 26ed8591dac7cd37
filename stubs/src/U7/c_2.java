// stand-in for a constant holder of ML Kit text recognition (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) under the R8 name that
// app/mlkit/helpers/MlKitHelper reads: the joiner of a block's lines
package U7;

import com.google.android.gms.internal.mlkit_vision_text_common.zzv;

/** Separator constants of recognized text. */
public final class c_2 {
    /** Lines of a block are joined with a line break. */
    public static final zzv a = new zzv("\n");

    private c_2() {
    }
}
