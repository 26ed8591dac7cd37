// Bridge to com.google.android.datatransport.runtime.TransportRuntime (initialize, getInstance and newFactory forward to the real runtime; the factory hands out real transports): name kept because the first-commit importer app/dispatch6/ConnectionState (Play Billing's logger transport) names it.
package transport;

import android.content.Context;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportFactory;
import destination.TransportDestination;
import encoding.Encoding;

/** Hands out real transports of logged events. */
public final class TransportRuntime {
    public final com.google.android.datatransport.runtime.TransportRuntime runtime;

    private TransportRuntime(com.google.android.datatransport.runtime.TransportRuntime runtime) {
        this.runtime = runtime;
    }

    public static void initialize(Context context) {
        com.google.android.datatransport.runtime.TransportRuntime.initialize(context);
    }

    public static TransportRuntime getInstance() {
        return new TransportRuntime(com.google.android.datatransport.runtime.TransportRuntime.getInstance());
    }

    /** The real transports of one destination. */
    public Factory newFactory(TransportDestination destination) {
        return new Factory(runtime.newFactory(destination.destination));
    }

    /** Makes named transports through the real TransportFactory. */
    public static final class Factory {
        public final TransportFactory factory;

        Factory(TransportFactory factory) {
            this.factory = factory;
        }

        @SuppressWarnings("unchecked")
        public PayloadTransport getTransport(String name, Encoding encoding, Object transformer) {
            return new PayloadTransport(name, new PayloadFormat(encoding.name), transformer,
                    factory.getTransport(name, Object.class, encoding.encoding, (Transformer<Object, byte[]>) transformer));
        }
    }
}
