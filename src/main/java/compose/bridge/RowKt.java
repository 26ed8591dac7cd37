package compose.bridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class RowKt {
    private RowKt() {
    }

    /** rowMeasurePolicy(arrangement, alignment): always a RowMeasurePolicy (the default one too). */
    public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        Arrangement.Horizontal real = arrangement instanceof HorizontalArrangement
                ? ((HorizontalArrangement) arrangement).arrangement : arrangement;
        Alignment.Vertical realAlignment = alignment instanceof VerticalAlignment
                ? ((VerticalAlignment) alignment).alignment : alignment;
        return (RowMeasurePolicy) androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(real, realAlignment,
                composer, changed);
    }
}
