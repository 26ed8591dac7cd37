// stand-in for an unserved Firebase internal (In-App Messaging / components) that the R8-merged app/callback/LoadReceivingDetailsCoroutine reads; only used members
package app.callback;

/** Holds the value a deferred component provider delivers. */
public class DeferredValueHolder {
    public volatile Object value;
}
