// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (Google datatransport's CCT destination, not served by Maven Central).
package destination;

/** Where logged events go. */
public final class TransportDestination {
    public static final TransportDestination DEFAULT = new TransportDestination("cct");

    public final String name;

    public TransportDestination(String name) {
        this.name = name;
    }
}
