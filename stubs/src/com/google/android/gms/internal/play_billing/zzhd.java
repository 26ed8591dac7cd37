// Stand-in for a Play Billing internal log message (protobuf-lite; Play Billing is served, but the real client needs Google Play's billing service, which is not here (see the README))
// as the BillingLogger branches of app/dispatch6/ConnectionState and app/billing/BillingViewModel build it.
package com.google.android.gms.internal.play_billing;

/** Builder of zzhe. */
public final class zzhd {
    private final zzhe message = new zzhe();

    public zzhd zzn(zzgu clientInfo) {
        message.clientInfo = clientInfo;
        return this;
    }

    public zzhd zzl(zzga failure) {
        message.failure = failure;
        return this;
    }

    public zzhd zzm(zzge success) {
        message.success = success;
        return this;
    }

    public Object zzf() {
        return message;
    }
}
