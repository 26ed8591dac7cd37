// stand-in for Firebase Sessions' event transport (Google datatransport, not served by Maven Central) as app/versions/BindingAction.reportSession calls it; only called members
package flow;

/** A Firebase Sessions session event (the payload reportSession schedules). */
public class SessionState {
}
