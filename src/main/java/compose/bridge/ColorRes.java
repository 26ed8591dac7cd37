package compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public class ColorRes {
    protected ColorRes() {
    }

    /** colorResource(id) packed. */
    public static long colorResource(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    public static long color(int id, Composer composer) {
        return colorResource(id, composer);
    }
}
