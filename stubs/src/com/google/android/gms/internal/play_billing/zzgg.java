// Stand-in for a Play Billing internal log message (protobuf-lite; Play Billing is served, but the real client needs Google Play's billing service, which is not here (see the README))
// as the BillingLogger branches of app/dispatch6/ConnectionState and app/billing/BillingViewModel build it.
package com.google.android.gms.internal.play_billing;

/** Builder of zzgk. */
public final class zzgg {
    private final zzgk message = new zzgk();

    public zzgg zzn(int responseCode) {
        message.responseCode = responseCode;
        return this;
    }

    public zzgg zzm(String debugMessage) {
        message.debugMessage = debugMessage;
        return this;
    }

    public zzgg zzo(int reason) {
        message.reason = reason;
        return this;
    }

    public Object zzf() {
        return message;
    }
}
