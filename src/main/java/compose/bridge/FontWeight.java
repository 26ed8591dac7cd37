package compose.bridge;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class FontWeight {
    private FontWeight() {
    }

    /** FontWeight.Bold (labels) and FontWeight.Normal (field text). */
    public static final androidx.compose.ui.text.font.FontWeight EMPHASIS = stocktake.ui.ComposeBridge.emphasisWeight();
    public static final androidx.compose.ui.text.font.FontWeight REGULAR =
            androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
}
