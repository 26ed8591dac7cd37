/*
 * Stand-in for Play Billing's (billing) logging of failed client calls, which is served, but the real client needs Google Play's billing service, which is not here (see the README): logEntry builds the payload BillingClientImpl.logEvent records.
 */
package com.android.billingclient.api;

public final class BillingResponseCodes {
    private BillingResponseCodes() {
    }

    /** A logged failure: why (reason code), which operation (2 = launchBillingFlow) and the result. */
    public static String logEntry(int reason, int operation, BillingResult result) {
        return "reason=" + reason + ", operation=" + operation + ", " + result;
    }
}
