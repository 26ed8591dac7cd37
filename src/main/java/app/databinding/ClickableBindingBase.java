/*
 * Base binding for a layout with one included category summary plus a row click listener,
 * long-click listener and StockDetailViewModel that a subclass binds in its executeBindings.
 */
package app.databinding;

import android.view.View;

import app.billing.StockDetailViewModel;

public abstract class ClickableBindingBase extends androidx.databinding.ViewDataBinding
{
    public static final int NO_INCLUDE_ID;

    public final CategorySummaryBinding categorySummaryBinding;
    /** The category summary include (categorySummaryBinding), as the stock list adapter names it. */
    public final CategorySummaryBinding includeTop;

    public View.OnClickListener clickListener;

    public View.OnLongClickListener longClickListener;

    public StockDetailViewModel viewModel;

    static {
        NO_INCLUDE_ID = 0;
    }

    public ClickableBindingBase(final Object bindingComponent, final View view, final CategorySummaryBinding categorySummaryBinding) {
        // 1 is the local-field count, the number of observable slots this binding can register.
        super(bindingComponent, view, 1);
        this.categorySummaryBinding = categorySummaryBinding;
        this.includeTop = categorySummaryBinding;
    }
}
