/*
 * A single shared event, posted when the product-detail precheck in querySkuDetails gets a
 * non-zero response code.
 */
package app.billing;

public final class SkuLoadFailed extends BillingEvent {
    public static final SkuLoadFailed instance = new SkuLoadFailed();

}
