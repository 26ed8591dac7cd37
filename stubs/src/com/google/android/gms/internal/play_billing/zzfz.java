// Stand-in for a Play Billing internal log message (protobuf-lite; Play Billing is served, but the real client needs Google Play's billing service, which is not here (see the README))
// as the BillingLogger branches of app/dispatch6/ConnectionState and app/billing/BillingViewModel build it.
package com.google.android.gms.internal.play_billing;

/** Builder of zzga. */
public final class zzfz {
    private final zzga message = new zzga();

    public zzfz zzl(Object result) {
        message.result = result instanceof zzgg ? ((zzgg) result).zzf() : result;
        return this;
    }

    public zzfz zzn(int reason) {
        message.reason = reason;
        return this;
    }

    public zzfz zzm(zzhb api) {
        message.api = api;
        return this;
    }

    public Object zzf() {
        return message;
    }
}
