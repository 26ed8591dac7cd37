// The names app/versions/BindingAction.reportSession and the transport.PayloadTransport bridge use for datatransport's (transport-runtime 3.3.0, in the build) Priority, Encoding and Event: PayloadTransport hands each event on to the real Transport as a real Event of the same priority; only used members
package transport;

/** How urgently an event is sent. */
public enum PayloadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
