// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (Google datatransport's TransportRuntime, not served by Maven Central: the Play Billing logger
// gets its transport here). Events are kept in memory; nothing is sent.
package transport;

import android.content.Context;

import destination.TransportDestination;
import encoding.Encoding;

/** Hands out transports of logged events. */
public final class TransportRuntime {
    private static TransportRuntime instance;

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportRuntime();
        }
    }

    public static synchronized TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    /** The transports of one destination. */
    public Factory newFactory(TransportDestination destination) {
        return new Factory(destination);
    }

    /** Makes named transports. */
    public static final class Factory {
        public final TransportDestination destination;

        Factory(TransportDestination destination) {
            this.destination = destination;
        }

        public PayloadTransport getTransport(String name, Encoding encoding, Object transformer) {
            return new PayloadTransport(name, new PayloadFormat(encoding.name), transformer);
        }
    }
}
