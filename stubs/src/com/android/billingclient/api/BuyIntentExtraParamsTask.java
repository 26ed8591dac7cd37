/*
 * Stand-in for Play Billing's (billing) request for a buy intent with extra params
 * (getBuyIntentExtraParams), which is served, but the real client needs Google Play's billing service, which is not here (see the README). Without a Play Store service it
 * answers BILLING_UNAVAILABLE and gives no intent.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentExtraParamsTask implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Object flowParams;
    public final Bundle extraParams;

    public BuyIntentExtraParamsTask(BillingClientImpl client, int apiVersion, String productId, String productType,
            Object flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.flowParams = flowParams;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return BuyIntentTask.unavailable();
    }
}
