// stand-in for Firebase In-App Messaging's MessagesProto.Text (firebase-inappmessaging, not served by Maven Central)
// under the R8 name that app/mlkit/helpers/MlKitHelper reads; only used members
package L6;

/** A message text: its content and hex color. */
public final class B_2 {
    private final String text;
    private final String hexColor;

    public B_2(String text, String hexColor) {
        this.text = text == null ? "" : text;
        this.hexColor = hexColor == null ? "" : hexColor;
    }

    /** The text content ("" when unset). */
    public String A() {
        return text;
    }

    /** The hex color ("" when unset). */
    public String z() {
        return hexColor;
    }
}
