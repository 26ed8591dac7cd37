// stand-in for an unserved Firebase internal (In-App Messaging / components) that the R8-merged app/callback/LoadReceivingDetailsCoroutine reads; only used members
package app.callback;

/** What a merged handler's reset step (kind 0) holds: checked to be present, nothing more. */
public interface HandlerTarget {
}
