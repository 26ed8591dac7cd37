package compose.bridge;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class BoxKt {
    private BoxKt() {
    }

    /** The Box measure policy of [alignment] (cached for the common ones). */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
