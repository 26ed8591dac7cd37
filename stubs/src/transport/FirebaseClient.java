// stand-in for Firebase Sessions' event transport (Google datatransport, not served by Maven Central) as app/versions/BindingAction.reportSession calls it; only called members
package transport;

/** The transport factory as the app holds it; a runtime.RemoteStore hands out named transports. */
public interface FirebaseClient {
}
