// stand-in for Firebase Sessions' event transport (Google datatransport, not served by Maven Central) as app/versions/BindingAction.reportSession calls it; only called members
package providers;

/** Lazily provides the transport factory (a transport.FirebaseClient). */
public interface PagingStateHolder {
    Object get();
}
