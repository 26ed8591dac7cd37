package compose.bridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class VerticalArrangement implements Arrangement.Vertical {
    /** A real arrangement without spacing (Top). */
    public final Arrangement.Vertical arrangement;

    public VerticalArrangement(Arrangement.Vertical arrangement) {
        this.arrangement = arrangement;
    }

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        arrangement.arrange(density, totalSize, sizes, outPositions);
    }
}
