// stand-in for an unidentified part of the datatransport runtime (transport-runtime 3.3.0 is in the build, but which of its
// classes this is can't be told: nothing calls a member of it) that app/binding/ProviderFactory
// builds with no arguments (one of cases 2-4 of its R8-merged provider); nothing calls a member of it
package transport;

public final class EventQueue {
    public EventQueue() {
    }
}
