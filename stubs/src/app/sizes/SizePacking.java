// Bridge to androidx.compose.ui.geometry.SizeKt.Size(float, float) (the real packing of a Size): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (DrawScope inset lambda) names it.
package app.sizes;

import androidx.compose.ui.geometry.SizeKt;

/** Packs a width and height into a Size's long, through the real SizeKt.Size. */
public final class SizePacking {
    private SizePacking() {
    }

    public static long pack(float width, float height) {
        return SizeKt.Size(width, height);
    }
}
