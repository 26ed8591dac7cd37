package app.billing2;

/**
 * The token of a purchase to consume, as app/billing/BillingCallbacks fills it for each purchase
 * before launching app.billing.ConsumePurchaseContinuation (which builds Play Billing's
 * ConsumeParams from it).
 */
public final class ConsumeRequest {
    public String purchaseToken;
}
