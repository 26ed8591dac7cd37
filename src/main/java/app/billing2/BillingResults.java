package app.billing2;

/**
 * The billing results BillingViewModel (which carries the client's connection and query code
 * inlined) answers with, in the app's ResponseDetails form. Codes are Play Billing's
 * BillingResponseCode values.
 */
public final class BillingResults {
    private BillingResults() {
    }

    public static ResponseDetails of(int responseCode, String debugMessage) {
        ResponseDetails details = new ResponseDetails();
        details.responseCode = responseCode;
        details.debugMessage = debugMessage;
        return details;
    }

    public static final ResponseDetails ok = of(0, "");
    public static final ResponseDetails defaultResult = of(0, "");
    public static final ResponseDetails serviceDisconnected = of(-1, "Service connection is disconnected.");
    public static final ResponseDetails serviceTimeout = of(-3, "Timeout communicating with service.");
    public static final ResponseDetails featureNotSupported = of(-2, "Client does not support ProductDetails.");
    public static final ResponseDetails billingUnavailable = of(3, "Billing service unavailable on device.");
    public static final ResponseDetails invalidProductType = of(5, "Invalid product type.");
    public static final ResponseDetails alreadyConnecting = of(5, "Client is already in the process of connecting to billing service.");
}
