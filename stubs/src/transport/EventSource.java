// stand-in for a Google datatransport runtime part (not served by Maven Central) that app/binding/ProviderFactory
// builds with no arguments (one of cases 2-4 of its R8-merged provider); nothing calls a member of it
package transport;

public final class EventSource {
    public EventSource() {
    }
}
