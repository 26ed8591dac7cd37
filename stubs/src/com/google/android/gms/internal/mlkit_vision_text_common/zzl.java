// stand-in for an internal of ML Kit text recognition (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)): the recognized text block parcel
// that app/mlkit/helpers/MlKitHelper (kind of the recognizer's block conversion) turns into a TextBlock; only used members
package com.google.android.gms.internal.mlkit_vision_text_common;

/** A recognized block: its line parcels, box, text and language tag. */
public final class zzl {
    public final Object[] zza;
    public final zzf zzb;
    public final String zze;
    public final String zzg;

    public zzl(Object[] lines, zzf box, String text, String language) {
        this.zza = lines;
        this.zzb = box;
        this.zze = text;
        this.zzg = language;
    }
}
