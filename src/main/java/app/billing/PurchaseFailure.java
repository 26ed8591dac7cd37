package app.billing;

/**
 * A purchase could not be completed (acknowledging or registering it failed): origin (also
 * source) names the step, response (also details) is Play's answer for the purchase.
 */
public final class PurchaseFailure extends BillingEvent {
    public final String origin;
    public final String source;
    public final PurchaseResult response;
    public final PurchaseResult details;

    public PurchaseFailure(String origin, PurchaseResult response) {
        this.origin = origin;
        this.source = origin;
        this.response = response;
        this.details = response;
    }
}
