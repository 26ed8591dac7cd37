package compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class IconKt {
    private IconKt() {
    }

    /** material3 Icon(painter, contentDescription, modifier, tint). */
    public static void painterIcon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        stocktake.ui.ComposeBridge.iconPainter(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** material3 Icon(imageVector, contentDescription, modifier, tint). */
    public static void vectorIcon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        stocktake.ui.ComposeBridge.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
