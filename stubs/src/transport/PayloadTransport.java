// stand-in for Firebase Sessions' event transport (Google datatransport, not served by Maven Central) as app/versions/BindingAction.reportSession calls it; only called members
package transport;

import java.util.ArrayList;
import java.util.List;

/**
 * A named transport: scheduled events are kept in memory in order (no backend here).
 */
public class PayloadTransport {
    public final String name;
    public final PayloadFormat format;
    public final Object transformer;
    private final List<PayloadWrapper> scheduled = new ArrayList<>();

    public PayloadTransport(String name, PayloadFormat format, Object transformer) {
        this.name = name;
        this.format = format;
        this.transformer = transformer;
    }

    /** Keeps the event; the callback hears only of failures, and keeping an event cannot fail. */
    public synchronized void schedule(PayloadWrapper event, Object callback) {
        scheduled.add(event);
    }

    public synchronized List<PayloadWrapper> getScheduled() {
        return new ArrayList<>(scheduled);
    }
}
