package app.billing2;

import app.dispatch6.ActivityZaiconDataHistoryBinding;

/**
 * Holds an order ID and a purchase token (for a queried plan: its product id and product type).
 */
public final class PurchaseEntry {
    public final String orderId;
    
    public final String purchaseToken;

    /**
     * Both values are read once here; the casts throw ClassCastException if the binding holds
     * other types.
     */
    public PurchaseEntry(ActivityZaiconDataHistoryBinding binding) {
        this.orderId = (String)binding.productId;
        this.purchaseToken = (String)binding.productType;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }
}
