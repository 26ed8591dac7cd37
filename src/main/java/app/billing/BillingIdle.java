package app.billing;

/** Billing event without data (see BillingEvent); observers test it with instanceof. */
public final class BillingIdle extends BillingEvent {
    public static final BillingIdle instance = new BillingIdle();
}
