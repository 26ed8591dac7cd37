package compose.bridge;

import androidx.compose.foundation.shape.RoundedCornerShape;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class RoundedCorners {
    private RoundedCorners() {
    }

    /** RoundedCornerShape(size.dp). */
    public static RoundedCornerShape shape(float size) {
        return stocktake.ui.ComposeBridge.roundedCornerShape(size);
    }
}
