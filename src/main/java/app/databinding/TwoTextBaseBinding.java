/*
 * Abstract base binding for a layout with two text views, each final and set once in the
 * constructor. It passes 0 local fields, so nothing is observed at this level.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView primaryText;
    public final TextView secondaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBaseBinding(Object obj, View view, TextView primaryText, TextView secondaryText) {
        super(obj, view, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
