// stand-in for Firebase In-App Messaging's model Text (firebase-inappmessaging, not served by Maven Central) under the
// R8 name that app/mlkit/helpers/MlKitHelper builds
package Y6;

/** A display text: its content (may be null) and hex color. */
public final class l_2 {
    public final String a;
    public final String b;

    public l_2(String text, String hexColor) {
        this.a = text;
        this.b = hexColor;
    }
}
