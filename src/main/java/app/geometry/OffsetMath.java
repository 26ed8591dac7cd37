package app.geometry;

import androidx.compose.ui.graphics.TransformOriginKt;

/** TransformOrigin(pivotFractionX, pivotFractionY), packed, for the compiled Compose Java of app/inventory/labels. */
public final class OffsetMath {
    private OffsetMath() {
    }

    public static long origin(float pivotFractionX, float pivotFractionY) {
        return TransformOriginKt.TransformOrigin(pivotFractionX, pivotFractionY);
    }
}
