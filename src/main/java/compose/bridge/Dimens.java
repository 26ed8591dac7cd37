package compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public class Dimens {
    protected Dimens() {
    }

    /** Icons.Filled.ArrowDropDown, built on first use by the select field. */
    public static ImageVector arrowDropDown;

    /** dimensionResource(id): the dimension in dp. */
    public static float dimensionResource(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }

    public static float dimension(int id, Composer composer) {
        return dimensionResource(id, composer);
    }

    /** TextUnit(value, type) packed (type 0x1_0000_0000 = sp). */
    public static long textUnit(float value, long type) {
        return stocktake.ui.ComposeBridge.textUnit(value, type);
    }

    public static long toTextUnit(float value, long type) {
        return textUnit(value, type);
    }

    /** value.sp packed. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
