/*
 * Stand-in for the fixed BillingResult values of Play Billing (billing) that the client answers
 * with; the library is served, but the real client needs Google Play's billing service, which is not here (see the README).
 */
package com.android.billingclient.api;

public final class BillingResults {
    private BillingResults() {
    }

    public static BillingResult of(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public static final BillingResult ok = of(BillingClient.BillingResponseCode.OK, "");
    public static final BillingResult serviceDisconnected = of(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult serviceTimeout = of(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResult notConnected = of(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Client does not support purchases without a PurchasesUpdatedListener.");
    public static final BillingResult billingUnavailable = of(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult subscriptionsNotSupported = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final BillingResult extraParamsNotSupported = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final BillingResult multiItemNotSupported = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final BillingResult productDetailsNotSupported = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
    public static final BillingResult offerTokensNotSupported = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.");
}
