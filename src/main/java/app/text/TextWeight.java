package app.text;

import androidx.compose.ui.text.font.FontWeight;

/** The font weights the compiled Compose Java of app/inventory/labels names: labels are bold (FontWeight.Bold). */
public final class TextWeight {
    private TextWeight() {
    }

    public static final FontWeight labelWeight = compose.bridge.FontWeight.EMPHASIS;
}
