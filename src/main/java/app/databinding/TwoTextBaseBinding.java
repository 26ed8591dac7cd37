package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base holding a pair of text views.
 */
public abstract class TwoTextBaseBinding extends r2.q_2 {
    public static final int DEFAULT_VALUE;
    public final TextView primaryText;
    public final TextView secondaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBaseBinding(Object obj, View view, TextView primaryText, TextView secondaryText) {
        super(0, view, obj);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
