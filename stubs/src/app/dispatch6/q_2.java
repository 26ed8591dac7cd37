// stand-in for an R8-merged two-field builder of Firebase In-App Messaging (firebase-inappmessaging, not served by Maven
// Central) under the R8 name that app/mlkit/helpers/MlKitHelper fills (kind 14: Action.Builder, X the action URL and
// Y the button)
package app.dispatch6;

/** Two fields filled before building; kind tells which builder it stands for. */
public final class q_2 {
    public final int kind;
    public Object X;
    public Object Y;

    public q_2(int kind, boolean unused) {
        this.kind = kind;
    }
}
