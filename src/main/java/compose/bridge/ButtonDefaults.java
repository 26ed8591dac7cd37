package compose.bridge;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class ButtonDefaults {
    private ButtonDefaults() {
    }

    /** ButtonDefaults.buttonColors(). */
    public static ButtonColors buttonColors(Composer composer) {
        return androidx.compose.material3.ButtonDefaults.INSTANCE.buttonColors(composer, 0);
    }
}
