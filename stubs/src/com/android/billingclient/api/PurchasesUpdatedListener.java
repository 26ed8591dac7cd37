/*
 * Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of Play Billing (billing), which Maven
 * Central does not serve.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
