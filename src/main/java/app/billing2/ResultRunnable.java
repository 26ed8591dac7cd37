package app.billing2;

import com.android.billingclient.api.BillingClientImpl;

import java.util.ArrayList;

import app.billing.BillingCallbacks;

/**
 * What the billing client runs when a query timed out: kind 8 answers the purchases query, kind
 * 9 the product details query, both with SERVICE_TIMEOUT and an empty list.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final BillingClientImpl client;
    public final BillingCallbacks callbacks;

    public ResultRunnable(int kind, BillingClientImpl client, BillingCallbacks callbacks) {
        this.kind = kind;
        this.client = client;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        client.logEvent(BillingResponseCodes.failureEvent(24, kind == 8 ? 9 : 7, BillingResults.serviceTimeout));
        if (kind == 8) {
            callbacks.onPurchasesResponse(BillingResults.serviceTimeout, new ArrayList());
        } else {
            callbacks.onSkuDetailsResponse(BillingResults.serviceTimeout, new ArrayList());
        }
    }
}
