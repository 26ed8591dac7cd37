// Stand-in for a Play Billing internal log message (protobuf-lite; Play Billing is served, but the real client needs Google Play's billing service, which is not here (see the README))
// as the BillingLogger branches of app/dispatch6/ConnectionState and app/billing/BillingViewModel build it.
package com.google.android.gms.internal.play_billing;

/** A successful billing API call (ApiSuccess): reason and API. */
public final class zzge {
    public int reason;
    public zzhb api;

    public static zzgd zzy() {
        return new zzgd();
    }
}
