// stand-in for a Firebase In-App Messaging internal (firebase-inappmessaging, not served by Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine reads; only used members
package app.callback;

/** What a merged handler's reset step (kind 0) holds: checked to be present, nothing more. */
public interface HandlerTarget {
}
