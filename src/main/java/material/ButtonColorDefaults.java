package material;

import androidx.compose.runtime.Composer;

/** ButtonDefaults.buttonColors() for the compiled Compose Java of app/inventory/labels. */
public final class ButtonColorDefaults {
    private ButtonColorDefaults() {
    }

    public static ButtonColorSet colors(Composer composer) {
        return new ButtonColorSet(compose.bridge.ButtonDefaults.buttonColors(composer));
    }
}
