// stand-in for an internal of ML Kit text recognition (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) that app/text/TextSymbolEntity's parcel constructor reads (only ML Kit's own result conversion builds one); only used members
package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

/** A recognised symbol as the recognizer hands it over: box, language, text, corners and parts. */
public class zzuz {
    private final String text;
    private final Rect boundingBox;
    private final List cornerPoints;
    private final String language;

    public zzuz(String text, Rect boundingBox, List cornerPoints, String language) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
    }

    public Rect zza() {
        return boundingBox;
    }

    public String zzb() {
        return language;
    }

    public String zzc() {
        return text;
    }

    public List zzd() {
        return cornerPoints;
    }

    /** A symbol has no smaller parts. */
    public List zze() {
        return Collections.emptyList();
    }
}
