// Bridge to com.google.android.datatransport.Transport (wraps the real transport; schedule hands each event to it as a real Event of the same priority): name kept because the first-commit importers app/callback/LoadReceivingDetailsCoroutine and app/state/CallbackAdapter (Play Billing's logger) name it.
package transport;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.ProductData;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;

/** A named real transport. */
public class PayloadTransport {
    public final String name;
    public final PayloadFormat format;
    public final Object transformer;
    public final Transport<Object> transport;

    public PayloadTransport(String name, PayloadFormat format, Object transformer, Transport<Object> transport) {
        this.name = name;
        this.format = format;
        this.transformer = transformer;
        this.transport = transport;
    }

    /** The real Transport.schedule (send when no callback is given). */
    public void schedule(PayloadWrapper event, Object callback) {
        final Event<Object> real = toEvent(event);
        if (callback == null) {
            transport.send(real);
        } else {
            transport.schedule(real, (TransportScheduleCallback) callback);
        }
    }

    private static Event<Object> toEvent(PayloadWrapper event) {
        final ProductData productData = (ProductData) event.productData;
        switch (event.priority) {
            case VERY_LOW:
                return Event.ofTelemetry(event.payload, productData);
            case HIGHEST:
                return Event.ofUrgent(event.payload, productData);
            default:
                return Event.ofData(event.payload, productData);
        }
    }
}
