/*
 * Stand-in for com.google.android.gms.internal.play_billing.zzai of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README): its immutable list.
 */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzai {
    private zzai() {
    }

    /** A copy of the collection (callers keep it in Serializable fields, so an ArrayList). */
    public static <E> ArrayList<E> zzj(Collection<? extends E> items) {
        return new ArrayList<E>(items);
    }

    /** The empty list. */
    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
