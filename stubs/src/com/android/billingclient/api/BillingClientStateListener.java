/*
 * Stand-in for com.android.billingclient.api.BillingClientStateListener of Play Billing (billing), which Maven
 * Central does not serve.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
