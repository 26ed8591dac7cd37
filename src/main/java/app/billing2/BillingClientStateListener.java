package app.billing2;

/** Receives the outcome of connecting the billing client, in the app's own billing result type. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(ResponseDetails billingResult);
}
