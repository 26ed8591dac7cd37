/*
 * Stand-in for com.android.billingclient.api.BillingClient of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README). There is no Play Store here: the client connects at once,
 * lists no products and no purchases (the user has paid for nothing), and a purchase flow
 * answers BILLING_UNAVAILABLE. Only a test's own call to setPurchasesForTest makes purchases
 * exist; consuming one removes it.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {

    private static final List<Purchase> TEST_PURCHASES = new ArrayList<>();

    /** Sets the purchases that the stand-in reports; for tests only. */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.clear();
            if (purchases != null) {
                TEST_PURCHASES.addAll(purchases);
            }
        }
    }

    static List<Purchase> purchases() {
        synchronized (TEST_PURCHASES) {
            return Collections.unmodifiableList(new ArrayList<>(TEST_PURCHASES));
        }
    }

    static boolean consume(String token) {
        synchronized (TEST_PURCHASES) {
            for (int i = 0; i < TEST_PURCHASES.size(); i++) {
                if (TEST_PURCHASES.get(i).getPurchaseToken().equals(token)) {
                    TEST_PURCHASES.remove(i);
                    return true;
                }
            }
            return false;
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new LocalBillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
        String PRICE_CHANGE_CONFIRMATION = "priceChangeConfirmation";
        String IN_APP_MESSAGING = "bbb";
        String PRODUCT_DETAILS = "fff";
    }

    private static final class LocalBillingClient extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private boolean ready;

        LocalBillingClient(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            ready = true;
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        /**
         * The feature argument is ignored here: once connected, every feature answers OK, while
         * the real client answers by what the device's Play Store supports.
         */
        @Override
        public BillingResult isFeatureSupported(String feature) {
            if (!ready) {
                return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
            }
            return result(BillingResponseCode.OK, "");
        }

        /**
         * Unlike the real client, which answers SERVICE_DISCONNECTED when not connected, this
         * query and the product and consume calls below skip the ready check; a subscription query
         * always gets an empty list.
         */
        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            List<Purchase> list = ProductType.INAPP.equals(params.getProductType()) ? purchases() : Collections.emptyList();
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
        }

        @Override
        public void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener) {
            String token = consumeParams.getPurchaseToken();
            BillingResult result = consume(token)
                    ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
            main.post(() -> listener.onConsumeResponse(result, token));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            BillingResult result = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device.");
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
            return result;
        }
    }
}
