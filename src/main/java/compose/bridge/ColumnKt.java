package compose.bridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class ColumnKt {
    private ColumnKt() {
    }

    /** columnMeasurePolicy(arrangement, alignment): always a ColumnMeasurePolicy (the default one too). */
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement,
            Alignment.Horizontal alignment, Composer composer, int changed) {
        Arrangement.Vertical real = arrangement instanceof VerticalArrangement
                ? ((VerticalArrangement) arrangement).arrangement : arrangement;
        Alignment.Horizontal realAlignment = alignment instanceof HorizontalAlignment
                ? ((HorizontalAlignment) alignment).alignment : alignment;
        return (ColumnMeasurePolicy) androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(real,
                realAlignment, composer, changed);
    }
}
