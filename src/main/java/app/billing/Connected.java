/*
 * A single shared event, posted when billing setup finishes with response code 0.
 */
package app.billing;

public final class Connected extends BillingEvent {
    public static final Connected instance = new Connected();

}
