// The names app/versions/BindingAction.reportSession and the transport.PayloadTransport bridge use for datatransport's (transport-runtime 3.3.0, in the build) Priority, Encoding and Event: PayloadTransport hands each event on to the real Transport as a real Event of the same priority; only used members
package transport;

/** One event to send: the payload, its priority and optional product data. */
public final class PayloadWrapper {
    public final Object payload;
    public final PayloadPriority priority;
    public final Object productData;

    public PayloadWrapper(Object payload, PayloadPriority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
