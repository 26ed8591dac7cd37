package app.billing2;

/**
 * The logging events of the billing client BillingViewModel reports through
 * BillingClientImpl.logSuccess / logFailure: the operation, and for a failure the reason code and
 * the result.
 */
public final class BillingResponseCodes {
    /** The response code a logged event starts from (OK). */
    public static final int defaultCode = 0;

    private BillingResponseCodes() {
    }

    /** A successful operation (op is Play Billing's operation code, e.g. 6 = connect, 12 = end). */
    public static String successEvent(int operation) {
        return "billing ok operation=" + operation;
    }

    /** A failed operation with its reason code and result. */
    public static String failureEvent(int reason, int operation, ResponseDetails result) {
        return "billing failure reason=" + reason + " operation=" + operation + " " + result;
    }
}
