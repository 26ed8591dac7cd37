// stand-in for a Firebase In-App Messaging internal (firebase-inappmessaging, not served by Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine reads; only used members
package app.callback;

/** Holds the value a deferred component provider delivers. */
public class DeferredValueHolder {
    public volatile Object value;
}
