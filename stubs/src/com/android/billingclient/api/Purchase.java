/*
 * Stand-in for com.android.billingclient.api.Purchase of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README).
 * Only a test builds one (BillingClient.setPurchasesForTest); the stand-in client has none.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Purchase {

    private final String orderId;
    private final String purchaseToken;
    private final List<String> products;
    private final int purchaseState;
    private final long purchaseTime;
    private final boolean acknowledged;
    private final String originalJson;

    public Purchase(String orderId, String purchaseToken, List<String> products, int purchaseState, long purchaseTime,
            boolean acknowledged, String originalJson) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.products = Collections.unmodifiableList(new ArrayList<>(products));
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.acknowledged = acknowledged;
        this.originalJson = originalJson;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public int getQuantity() {
        return 1;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
