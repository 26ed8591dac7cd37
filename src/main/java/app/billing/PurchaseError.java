package app.billing;

import app.billing2.ResponseDetails;

/** The purchase flow ended with an error: source names the step, result is Play's answer (may be null). */
public final class PurchaseError extends BillingEvent {
    public final String source;
    public final ResponseDetails result;

    public PurchaseError(String source, ResponseDetails result) {
        this.source = source;
        this.result = result;
    }
}
