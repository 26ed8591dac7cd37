/*
 * Stand-in for com.android.billingclient.api.PurchasesResponseListener of Play Billing (billing), which Maven
 * Central does not serve.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
