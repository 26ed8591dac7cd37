// stand-in for an R8-merged converter of ML Kit text recognition (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) under the R8 name that
// app/mlkit/helpers/MlKitHelper hands to zzbu.zza for a block's lines (kind 11: line parcel to Text line)
package Y5;

import com.google.android.gms.internal.mlkit_vision_text_common.zzu;

/** Converters picked by kind. */
public final class f_2 implements zzu {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object zza(Object input) {
        // kind 11: the stand-in recognizer hands over lines that are already converted (see zzbu), so they pass as they are
        return input;
    }
}
