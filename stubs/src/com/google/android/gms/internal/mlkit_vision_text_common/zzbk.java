// stand-in for ML Kit text recognition's shaded immutable list (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) that app/text/TextResultBuilder's second constructor copies; only used members
package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.ArrayList;
import java.util.Collection;

/** A fixed list of recognised blocks. */
public class zzbk extends ArrayList<Object> {
    public zzbk(Collection<?> items) {
        super(items);
    }
}
