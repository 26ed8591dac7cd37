// stand-in for an internal of ML Kit text recognition (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)), as the R8-merged app/state/CallbackAdapter (kind 4, the recognizer's logging event) calls it; only called members
package com.google.android.gms.internal.mlkit_vision_text_common;

/** Builder of the event details: model type and options. */
public final class zzow {
    public zzot modelType;
    public zzou options;

    public zzow zze(zzot modelType) {
        this.modelType = modelType;
        return this;
    }

    public zzow zzg(zzou options) {
        this.options = options;
        return this;
    }
}
