package compose.bridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class HorizontalArrangement implements Arrangement.Horizontal {
    /** A real arrangement without spacing (Start, SpaceBetween). */
    public final Arrangement.Horizontal arrangement;

    public HorizontalArrangement(Arrangement.Horizontal arrangement) {
        this.arrangement = arrangement;
    }

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        arrangement.arrange(density, totalSize, sizes, layoutDirection, outPositions);
    }
}
