package app.billing;

/** Billing event without data (see BillingEvent); observers test it with instanceof. */
public final class PurchaseCompleted extends BillingEvent {
    public static final PurchaseCompleted instance = new PurchaseCompleted();
}
