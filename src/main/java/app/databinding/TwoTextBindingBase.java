package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The base class for a binding with two text views.
 */
public abstract class TwoTextBindingBase extends androidx.databinding.ViewDataBinding {
    /** The first text view */
    public final TextView primaryText;

    /** The second text view */
    public final TextView secondaryText;

    public TwoTextBindingBase(
            Object component,
            View root,
            TextView primaryText,
            TextView secondaryText
    ) {
        // Nothing observable is bound here, so the base gets zero slots.
        super(component, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
