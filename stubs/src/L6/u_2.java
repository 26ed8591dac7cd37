// stand-in for Firebase In-App Messaging's MessagesProto.Action (firebase-inappmessaging, not served by Maven Central)
// under the R8 name that app/mlkit/helpers/MlKitHelper reads; only used members
package L6;

/** A message action: the URL it opens. */
public final class u_2 {
    private final String actionUrl;

    public u_2(String actionUrl) {
        this.actionUrl = actionUrl == null ? "" : actionUrl;
    }

    /** The action URL ("" when unset). */
    public String y() {
        return actionUrl;
    }
}
