package app.billing2;

import dispatch6.ActivityDataHistoryBinding;

/**
 * Holds an order ID and a purchase token.
 */
public final class PurchaseEntry {
    public final String orderId;
    
    public final String purchaseToken;

    /**
     * Both values are read once here; the casts throw ClassCastException if the binding holds
     * other types.
     */
    public PurchaseEntry(ActivityDataHistoryBinding binding) {
        this.orderId = (String)binding.orderId;
        this.purchaseToken = (String)binding.purchaseToken;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }
}
