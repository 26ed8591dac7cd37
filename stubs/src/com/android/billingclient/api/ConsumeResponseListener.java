/*
 * Stand-in for com.android.billingclient.api.ConsumeResponseListener of Play Billing (billing), which Maven
 * Central does not serve.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
