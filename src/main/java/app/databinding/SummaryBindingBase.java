/*
 * Base for a summary card binding. It keeps the layout and text views and leaves two local field
 * slots for subclasses to observe.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.lorrelix.LorreLixFragment;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBindingBase extends ViewDataBinding {
    public static final int NONE = 0;
    public final ConstraintLayout bottomLayout;
    public final TextView countView;
    public final ConstraintLayout containerLayout;
    public final TextView labelView;
    public final TextView titleView;
    public final TextView totalView;
    public final TextView valueView;
    public LorreLixFragment viewModel;

    public SummaryBindingBase(Object bindingComponent, View root, ConstraintLayout layoutSummaryTitle,
            TextView title, ConstraintLayout layoutSummaryValue, TextView value,
            TextView label, TextView count, TextView total) {
        // 2 is the local field count, the number of observables a subclass can register.
        super(bindingComponent, root, 2);
        // The title layout parameter is stored as containerLayout and the value layout as
        // bottomLayout.
        this.containerLayout = layoutSummaryTitle;
        this.titleView = title;
        this.bottomLayout = layoutSummaryValue;
        this.valueView = value;
        this.labelView = label;
        this.countView = count;
        this.totalView = total;
    }
}
