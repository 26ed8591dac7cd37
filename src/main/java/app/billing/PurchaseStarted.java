package app.billing;

/** Billing event without data (see BillingEvent); observers test it with instanceof. */
public final class PurchaseStarted extends BillingEvent {
    public static final PurchaseStarted instance = new PurchaseStarted();
}
