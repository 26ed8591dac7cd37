// stand-in for an internal of ML Kit text recognition (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)): the rotated bounding box parcel of a
// recognized part, which app/mlkit/helpers/MlKitHelper (block conversion) and G7/l_2 read; only used members
package com.google.android.gms.internal.mlkit_vision_text_common;

/** Left, top, width, height and rotation angle (degrees) of a recognized part's box. */
public final class zzf {
    public final int zza;
    public final int zzb;
    public final int zzc;
    public final int zzd;
    public final float zze;

    public zzf(int left, int top, int width, int height, float angle) {
        this.zza = left;
        this.zzb = top;
        this.zzc = width;
        this.zzd = height;
        this.zze = angle;
    }
}
