/*
 * Stand-in for com.google.android.gms.internal.play_billing.zzan of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README): first element of an iterable.
 */
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzan {
    private zzan() {
    }

    public static <T> T zza(Iterable<? extends T> items, T defaultValue) {
        Iterator<? extends T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
