// stand-in for Firebase Sessions' event transport (Google datatransport, not served by Maven Central) as app/versions/BindingAction.reportSession calls it; only called members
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
