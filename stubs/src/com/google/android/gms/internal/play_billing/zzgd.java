// Stand-in for a Play Billing internal log message (protobuf-lite; Play Billing is served, but the real client needs Google Play's billing service, which is not here (see the README))
// as the BillingLogger branches of app/dispatch6/ConnectionState and app/billing/BillingViewModel build it.
package com.google.android.gms.internal.play_billing;

/** Builder of zzge. */
public final class zzgd {
    private final zzge message = new zzge();

    public zzgd zzm(int reason) {
        message.reason = reason;
        return this;
    }

    public zzgd zzl(zzhb api) {
        message.api = api;
        return this;
    }

    public Object zzf() {
        return message;
    }
}
