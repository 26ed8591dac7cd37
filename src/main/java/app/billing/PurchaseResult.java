package app.billing;

/**
 * Play's answer to one purchase: its response code and the purchase token. a and b are the same
 * values under the names the plan screen's handler reads.
 */
public final class PurchaseResult {
    public final int responseCode;
    public final String purchaseToken;
    public final int a;
    public final String b;

    public PurchaseResult(int responseCode, String purchaseToken) {
        this.responseCode = responseCode;
        this.purchaseToken = purchaseToken;
        this.a = responseCode;
        this.b = purchaseToken;
    }
}
