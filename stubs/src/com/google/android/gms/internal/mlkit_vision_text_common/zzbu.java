// stand-in for ML Kit text recognition's list helper (shaded Guava Lists.transform; served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) that app/text's parcel constructors call; only the used member
package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.ArrayList;
import java.util.List;

/** Lists of converted parts. */
public final class zzbu {
    private zzbu() {
    }

    /**
     * The parts converted by the given converter. The stand-in recognizer hands over parts that are
     * already converted (app/text entities), so they are copied as they are.
     */
    public static List zza(List parts, Object converter) {
        return new ArrayList(parts);
    }
}
