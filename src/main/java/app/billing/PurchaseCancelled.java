package app.billing;

/** Billing event without data (see BillingEvent); observers test it with instanceof. */
public final class PurchaseCancelled extends BillingEvent {
    public static final PurchaseCancelled instance = new PurchaseCancelled();
}
