/*
 * Stand-in for com.android.billingclient.api.BillingClientImpl of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README). The app's plan-change screen carries launchBillingFlow inlined
 * (planchange.PlanChangeLambda, branch 3) and reads the client's state directly; this stand-in
 * gives it that state. There is no Play Store here: the client never binds to a billing service,
 * so it is not ready, supports no optional feature, and every buy-intent request answers
 * BILLING_UNAVAILABLE (the user has paid for nothing).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {

    /** Holds the purchases listener the client reports purchase results to. */
    public static final class ReceiverHolder {
        public final PurchasesUpdatedListener purchasesListener;
        /** The client's purchase broadcast receivers and the context they were registered with (none here). */
        public Object primaryReceiver;
        public Object secondaryReceiver;
        public Object context;

        public ReceiverHolder(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }
    }

    public final Context context;
    public final ReceiverHolder receiverHolder;
    /**
     * Connection state as the app's BillingViewModel (which carries the client's connection code
     * inlined) reads and sets it: 0 disconnected, 1 connecting, 2 connected, 3 closed.
     */
    public int state;
    /** The service connection BillingViewModel binds with (none binds here). */
    public android.content.ServiceConnection serviceConnection;
    /** The bound billing service (never bound here). */
    public Object service;
    public final Handler callbackHandler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "6.0.1";
    /** Events logged by the client (response code and operation), newest last. */
    public final List<Object> loggedEvents = new ArrayList<>();
    // Features the Play Store service reports once bound; without a service none is supported.
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokensSupported;
    public boolean skuPackageSupported;
    public boolean pendingPurchasesEnabled = true;
    public boolean alternativeBillingEnabled;
    public ExecutorService executorService;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiverHolder = new ReceiverHolder(listener);
    }

    /**
     * The form the app's BillingViewModel uses: the first argument is the library's internal
     * helper, which the stand-in does not need.
     */
    public BillingClientImpl(Object internalHelper, Context context, PurchasesUpdatedListener listener) {
        this(context, listener);
    }

    @Override
    public boolean isReady() {
        // Never bound to a Play Store billing service.
        return false;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        callbackHandler.post(() -> listener.onBillingSetupFinished(BillingResults.billingUnavailable));
    }

    @Override
    public void endConnection() {
        if (executorService != null) {
            executorService.shutdownNow();
            executorService = null;
        }
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return BillingResults.serviceDisconnected;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        callbackHandler.post(() -> listener.onQueryPurchasesResponse(BillingResults.serviceDisconnected, new ArrayList<>()));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        callbackHandler.post(() -> listener.onProductDetailsResponse(BillingResults.serviceDisconnected, new ArrayList<>()));
    }

    @Override
    public void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener) {
        String token = consumeParams.getPurchaseToken();
        callbackHandler.post(() -> listener.onConsumeResponse(BillingResults.serviceDisconnected, token));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = isReady() ? BillingResults.billingUnavailable : BillingResults.serviceDisconnected;
        notifyResult(result);
        return result;
    }

    /** Records a logging payload (see BillingResponseCodes.logEntry). */
    public void logEvent(Object event) {
        if (event != null) {
            loggedEvents.add(event);
            Log.d("BillingClient", String.valueOf(event));
        }
    }

    /** Hands a failed purchase result to the purchases listener on the main thread. */
    public void notifyResult(BillingResult result) {
        if (receiverHolder.purchasesListener == null) {
            return;
        }
        callbackHandler.post(() -> receiverHolder.purchasesListener.onPurchasesUpdated(result, null));
    }

    /**
     * Runs the task on the client's worker thread; the timeout and cancel callback of the real
     * client are left to the caller, who waits on the future with its own timeout.
     */
    public synchronized Future<?> execute(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        return executorService.submit(task);
    }

    /** The main-thread handler results are delivered on. */
    public Handler getUiHandler() {
        return callbackHandler;
    }

    /** The result of a call made while not connected: disconnected before connecting or after closing. */
    public BillingResult getConnectionResult() {
        return (state == 0 || state == 3) ? BillingResults.serviceDisconnected : BillingResults.of(BillingClient.BillingResponseCode.ERROR, "Internal error.");
    }

    /** Logs a successful operation (see logEvent). */
    public void logSuccess(Object event) {
        logEvent(event);
    }

    /** Logs a failed operation (see logEvent). */
    public void logFailure(Object event) {
        logEvent(event);
    }

    /** execute under the name BillingViewModel's inlined queries call. */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return execute(task, timeoutMillis, onTimeout, handler);
    }
}
