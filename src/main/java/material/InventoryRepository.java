package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The material3 HorizontalDivider under the name the compiled Compose Java of app/inventory/labels calls it by
 * (SpacerItemContent: modifier, thickness, colour).
 */
public final class InventoryRepository {
    private InventoryRepository() {
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        stocktake.ui.ComposeBridge.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
