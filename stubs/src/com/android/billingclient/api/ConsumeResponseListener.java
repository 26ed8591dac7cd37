/*
 * Stand-in for com.android.billingclient.api.ConsumeResponseListener of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README).
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
