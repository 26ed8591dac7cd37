// Stand-in for a Play Billing internal log message (protobuf-lite; Play Billing is served, but the real client needs Google Play's billing service, which is not here (see the README))
// as the BillingLogger branches of app/dispatch6/ConnectionState and app/billing/BillingViewModel build it.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

/** One billing log record: client info and either a failure or a success. */
public final class zzhe {
    public zzgu clientInfo;
    public zzga failure;
    public zzge success;

    public static zzhd zzy() {
        return new zzhd();
    }

    /** The record as bytes (a plain text form here; the real one is the protobuf encoding). */
    public byte[] zzc() {
        return ("clientInfo=" + clientInfo + " failure=" + failure + " success=" + success).getBytes(StandardCharsets.UTF_8);
    }
}
