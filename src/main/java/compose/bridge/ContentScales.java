package compose.bridge;

import androidx.compose.ui.layout.ContentScale;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class ContentScales {
    private ContentScales() {
    }

    /** ContentScale.Fit, Image's default. */
    public static final ContentScale DEFAULT_SCALE = ContentScale.Companion.getFit();
}
