/*
 * Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
