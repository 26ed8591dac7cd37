// stand-in for Firebase Sessions' event transport as app/versions/BindingAction.reportSession calls it (nothing calls reportSession): firebase-sessions is served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README); the transport factory it reaches is datatransport's (in the build), but this call is in R8's trimmed shape (no payload class, the app's own callback), so these names stay; only called members
package flow;

/** A Firebase Sessions session event (the payload reportSession schedules). */
public class SessionState {
}
