// stand-in for Firebase Sessions' event transport (Google datatransport, not served by Maven Central) as app/versions/BindingAction.reportSession calls it; only called members
package transport;

/** How urgently an event is sent. */
public enum PayloadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
