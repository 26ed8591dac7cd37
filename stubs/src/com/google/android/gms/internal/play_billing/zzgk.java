// Stand-in for a Play Billing internal log message (protobuf-lite; Play Billing is served, but the real client needs Google Play's billing service, which is not here (see the README))
// as the BillingLogger branches of app/dispatch6/ConnectionState and app/billing/BillingViewModel build it.
package com.google.android.gms.internal.play_billing;

/** A billing result in a log record: response code, debug message, reason. */
public final class zzgk {
    public int responseCode;
    public String debugMessage;
    public int reason;

    public static zzgg zzy() {
        return new zzgg();
    }
}
