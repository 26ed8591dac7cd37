package app.billing2;

import com.android.billingclient.api.BillingClientImpl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.billing.BillingCallbacks;
import app.dispatch5.MultiRoleHandler;

/**
 * A query the billing client runs on its worker thread for BillingViewModel: kind 0 the owned
 * purchases, kind 1 the product details of the plans (params). The stand-in client has no
 * billing service to ask, so the answer is always "disconnected" with nothing owned and no
 * products (the user has paid for nothing).
 */
public final class QueryCallable implements Callable<Object> {
    public final BillingClientImpl client;
    public final MultiRoleHandler params;
    public final BillingCallbacks callbacks;
    public final int kind;

    public QueryCallable(BillingClientImpl client, BillingCallbacks callbacks) {
        this(client, null, callbacks, 0);
    }

    public QueryCallable(BillingClientImpl client, MultiRoleHandler params, BillingCallbacks callbacks, int kind) {
        this.client = client;
        this.params = params;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public Object call() {
        ResponseDetails result = BillingResults.serviceDisconnected;
        client.getUiHandler().post(() -> {
            if (kind == 0) {
                callbacks.onPurchasesResponse(result, new ArrayList());
            } else {
                callbacks.onSkuDetailsResponse(result, new ArrayList());
            }
        });
        return null;
    }
}
