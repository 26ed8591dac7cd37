// stand-in for a Google Analytics for Firebase feature-flag holder (play-services-measurement internals, served, but it runs only behind Firebase Analytics, which stays a stand-in (see the README)) that app/font/CurrencyProvider (an R8-merged flag supplier) reads; the stand-in analytics runs with every optional feature off
package com.google.android.gms.internal.measurement;

public final class zzmz {
    private zzmz() {
    }

    /** A numeric limit of the feature: none (0) while it is off. */
    public static long zzab() {
        return 0L;
    }

    public static long zzac() {
        return 0L;
    }

    /** Feature switches read by app/mlkit/helpers/MlKitHelper's flag suppliers (kinds 24, 26 and the default): off. */
    public static boolean zzay() {
        return false;
    }

    public static boolean zzq() {
        return false;
    }

    public static boolean zzap() {
        return false;
    }

    /** A numeric limit read by MlKitHelper kind 28: none (0) while the feature is off. */
    public static long zzi() {
        return 0L;
    }

    /** Feature switches read by app/inventory/beacon/DeleteAction's flag suppliers (kinds 25 to 27): off. */
    public static boolean zzaa() {
        return false;
    }

    public static boolean zzz() {
        return false;
    }

    public static boolean zzt() {
        return false;
    }

    /** Numeric limits read by DeleteAction kind 28 and its default: none (0) while the feature is off. */
    public static long zzk() {
        return 0L;
    }

    public static long zzh() {
        return 0L;
    }
}
