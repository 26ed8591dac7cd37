/*
 * A single shared billing event instance with no fields, so it is compared by identity.
 */
package app.billing;

public final class Ready extends BillingEvent {
    public static final Ready instance = new Ready();

}
