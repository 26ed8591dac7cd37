// stand-in for a Google Analytics for Firebase feature-flag holder (play-services-measurement internals, not served by
// Maven Central) that app/mlkit/helpers/MlKitHelper (an R8-merged flag supplier) reads; the stand-in analytics runs with
// every optional feature off
package com.google.android.gms.internal.measurement;

public final class zzpa {
    private zzpa() {
    }

    /** The feature's switch: off. */
    public static boolean zzd() {
        return false;
    }
}
