/*
 * Stand-in for Play Billing's (billing) request for a buy intent (getBuyIntent), which is served, but the real client needs Google Play's billing service, which is not here (see the README). Without a Play Store service it answers BILLING_UNAVAILABLE and gives
 * no intent.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final String productId;
    public final String productType;
    public final int apiVersion;

    public BuyIntentTask(BillingClientImpl client, String productId, String productType, int apiVersion) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.apiVersion = apiVersion;
    }

    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
        bundle.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return bundle;
    }

    @Override
    public Bundle call() {
        return unavailable();
    }
}
