// stand-in for an internal of ML Kit text recognition (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)), as the R8-merged app/state/CallbackAdapter (kind 4, the recognizer's logging event) calls it; only called members
package com.google.android.gms.internal.mlkit_vision_text_common;

/** The recognizer options an event reports. */
public final class zzou {
}
