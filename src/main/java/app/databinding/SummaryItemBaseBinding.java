/*
 * Abstract base binding for a summary row that keeps four view references, each final and assigned
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class SummaryItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleText;
    public final LinearLayoutCompat infoLayout;
    public final TextView valueText;
    public final TextView countText;

    static {
        DEFAULT_VALUE = 0;
    }

    public SummaryItemBaseBinding(View view, TextView titleText, TextView valueText, TextView countText, LinearLayoutCompat infoLayout, Object obj) {
        // The constructor takes the views in a different order from the fields (title, value,
        // count, layout), so subclasses must pass them in that order.
        super(obj, view, 0);
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.valueText = valueText;
        this.countText = countText;
    }
}
