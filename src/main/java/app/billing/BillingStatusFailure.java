package app.billing;

import com.android.billingclient.api.BillingResult;

/**
 * The billing service answered a status request (connection, product or purchase query) with an
 * error: origin names the request, details is Play's answer (may be null).
 */
public final class BillingStatusFailure extends BillingEvent {
    public final String origin;
    public final BillingResult details;

    public BillingStatusFailure(String origin, BillingResult details) {
        this.origin = origin;
        this.details = details;
    }
}
