/*
 * A single shared event, posted after a successful purchase update has been stored in the view
 * model's purchases field.
 */
package app.billing;

public final class PurchasesUpdated extends BillingEvent {
    public static final PurchasesUpdated instance = new PurchasesUpdated();

}
