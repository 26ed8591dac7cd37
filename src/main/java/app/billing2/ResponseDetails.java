package app.billing2;

import com.google.android.gms.internal.play_billing.zzb;

/**
 * Details about a billing response.
 */
public final class ResponseDetails {
    /**
     * The response code from the billing system
     */
    public int responseCode;
    
    /**
     * Debug message providing details about the billing result
     */
    public String debugMessage;

    /**
     * Creates a new builder for ResponseDetails.
     *
     * @return A new BillingResultBuilder
     */
    public static BillingResultBuilder newBuilder() {
        // debugMessage starts as an empty string rather than null; responseCode keeps its default
        // of 0.
        BillingResultBuilder builder = new BillingResultBuilder();
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        return "Response Code: " + zzb.zzh(responseCode) + ", Debug Message: " + debugMessage;
    }

    /** The library result in the app's form. */
    public static ResponseDetails of(com.android.billingclient.api.BillingResult result) {
        ResponseDetails details = new ResponseDetails();
        details.responseCode = result.getResponseCode();
        details.debugMessage = result.getDebugMessage();
        return details;
    }
}
