/*
 * Stand-in for com.google.android.gms.internal.play_billing.zzaa of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README): its null check.
 */
package com.google.android.gms.internal.play_billing;

public final class zzaa {
    private zzaa() {
    }

    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
