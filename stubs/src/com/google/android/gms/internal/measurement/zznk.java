// stand-in for a Google Analytics for Firebase feature-flag holder (play-services-measurement internals, served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) that app/mlkit/helpers/MlKitHelper (an R8-merged flag supplier) reads; the stand-in analytics runs with
// every optional feature off
package com.google.android.gms.internal.measurement;

public final class zznk {
    private zznk() {
    }

    /** The feature's switch: off. */
    public static boolean zzc() {
        return false;
    }

    /** The feature's value read by app/inventory/beacon/DeleteAction kind 24: off. */
    public static boolean zzb() {
        return false;
    }
}
