// stand-in for an internal of ML Kit text recognition (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)): the recognizer's result parcel that app/text/TextResultBuilder's constructor reads; only used members
package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.Collections;
import java.util.List;

/** A recognition result as the recognizer hands it over: the whole text and its blocks. */
public class zzvf {
    private final String text;
    private final List blocks;

    public zzvf(String text, List blocks) {
        this.text = text;
        this.blocks = blocks == null ? Collections.emptyList() : blocks;
    }

    public String zza() {
        return text;
    }

    public List zzb() {
        return blocks;
    }
}
