package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** A rounded-corner shape as the compiled Compose Java of app/inventory/labels handles it (the real shape inside). */
public final class RoundedShape {
    public final RoundedCornerShape shape;

    public RoundedShape(RoundedCornerShape shape) {
        this.shape = shape;
    }
}
