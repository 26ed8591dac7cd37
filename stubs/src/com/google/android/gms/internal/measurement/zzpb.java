// stand-in for a Google Analytics for Firebase feature-flag holder (play-services-measurement internals, served, but it runs only behind Firebase Analytics, which stays a stand-in (see the README)) that app/font/CurrencyProvider (an R8-merged flag supplier) reads; the stand-in analytics runs with every optional feature off
package com.google.android.gms.internal.measurement;

public final class zzpb {
    private zzpb() {
    }

    /** The feature's flag: off. */
    public static boolean zza() {
        return false;
    }
}
