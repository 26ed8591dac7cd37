package app.billing;

/** Billing event without data (see BillingEvent); observers test it with instanceof. */
public final class BillingReconnect extends BillingEvent {
    public static final BillingReconnect instance = new BillingReconnect();
}
