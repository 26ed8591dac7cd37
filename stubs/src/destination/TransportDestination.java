// Bridge to com.google.android.datatransport.cct.CCTDestination (DEFAULT holds the real CCTDestination.INSTANCE): name kept because the first-commit importer app/dispatch6/ConnectionState (Play Billing's logger transport) names it.
package destination;

import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.Destination;

/** Where logged events go: a real datatransport destination. */
public final class TransportDestination {
    public static final TransportDestination DEFAULT = new TransportDestination(CCTDestination.INSTANCE);

    public final Destination destination;
    public final String name;

    public TransportDestination(Destination destination) {
        this.destination = destination;
        this.name = destination.getName();
    }
}
