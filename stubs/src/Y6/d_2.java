// stand-in for Firebase In-App Messaging's model Button (firebase-inappmessaging, not served by Maven Central) under the
// R8 name that app/mlkit/helpers/MlKitHelper builds
package Y6;

/** A display button: its text and hex color. */
public final class d_2 {
    public final l_2 a;
    public final String b;

    public d_2(l_2 text, String buttonHexColor) {
        this.a = text;
        this.b = buttonHexColor;
    }
}
