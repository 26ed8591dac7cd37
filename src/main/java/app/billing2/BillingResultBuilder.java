package app.billing2;

/**
 * Builder class for creating ResponseDetails instances.
 */
public final class BillingResultBuilder {
    /**
     * The response code from the billing system
     */
    public int responseCode;
    
    /**
     * Debug message providing details about the billing result
     */
    public String debugMessage;

    /**
     * Builds a ResponseDetails instance with the configured properties.
     *
     * @return A new ResponseDetails instance
     */
    public ResponseDetails build() {
        // Each call creates a new instance from the current fields, so later builder changes do
        // not affect results already built.
        ResponseDetails result = new ResponseDetails();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
