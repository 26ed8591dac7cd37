// stand-in for Firebase In-App Messaging's MessagesProto.Button (firebase-inappmessaging, not served by Maven Central)
// under the R8 name that app/mlkit/helpers/MlKitHelper reads; only used members
package L6;

import java.util.Objects;

/** A message button: its optional text and hex color; equal buttons have equal fields, as proto messages do. */
public final class w_2 {
    private static final w_2 DEFAULT_INSTANCE = new w_2(null, "");

    private final B_2 text;
    private final String buttonHexColor;

    public w_2(B_2 text, String buttonHexColor) {
        this.text = text;
        this.buttonHexColor = buttonHexColor == null ? "" : buttonHexColor;
    }

    /** The button with no field set. */
    public static w_2 z() {
        return DEFAULT_INSTANCE;
    }

    /** The button color ("" when unset). */
    public String y() {
        return buttonHexColor;
    }

    /** Whether a text is set. */
    public boolean B() {
        return text != null;
    }

    /** The text, or an empty one when unset. */
    public B_2 A() {
        return text != null ? text : new B_2("", "");
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof w_2)) {
            return false;
        }
        w_2 button = (w_2) other;
        return Objects.equals(text == null ? null : text.A() + '\0' + text.z(),
                button.text == null ? null : button.text.A() + '\0' + button.text.z())
                && buttonHexColor.equals(button.buttonHexColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text == null ? null : text.A(), text == null ? null : text.z(), buttonHexColor);
    }
}
