// stand-in for an internal of ML Kit text recognition (not served by Maven Central), as the R8-merged app/state/CallbackAdapter (kind 4, the recognizer's logging event) calls it; only called members
package com.google.android.gms.internal.mlkit_vision_text_common;

/** The recognizer model's weight class logged with an event. */
public enum zzot {
    TYPE_THIN, TYPE_THICK
}
