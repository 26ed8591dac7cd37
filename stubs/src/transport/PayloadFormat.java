// The names app/versions/BindingAction.reportSession and the transport.PayloadTransport bridge use for datatransport's (transport-runtime 3.3.0, in the build) Priority, Encoding and Event: PayloadTransport hands each event on to the real Transport as a real Event of the same priority; only used members
package transport;

/** The encoding of the events a transport sends ("json"). */
public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
