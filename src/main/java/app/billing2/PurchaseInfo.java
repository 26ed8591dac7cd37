package app.billing2;

import input.InputHost;

/**
 * Holds a statement list and a purchase token.
 */
public final class PurchaseInfo {
    public final StatementList details;
    
    public final String purchaseToken;

    /**
     * Both fields are read once here; the casts throw ClassCastException if the client holds other
     * types.
     */
    public PurchaseInfo(InputHost client) {
        this.details = (StatementList)client.details;
        this.purchaseToken = (String)client.purchaseToken;
    }
}
