// stand-in for Firebase In-App Messaging's model Action (firebase-inappmessaging, not served by Maven Central) under the
// R8 name that app/mlkit/helpers/MlKitHelper builds
package Y6;

/** A display action: the URL it opens (may be null) and its button (may be null). */
public final class a_2 {
    public final String a;
    public final d_2 b;

    public a_2(String actionUrl, d_2 button) {
        this.a = actionUrl;
        this.b = button;
    }
}
