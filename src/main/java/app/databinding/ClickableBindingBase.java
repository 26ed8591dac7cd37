package app.databinding;

import android.view.View;

import app.billing.StockDetailViewModel;

/**
 * Base for NewItemStockBinding, which reads viewModel and both listeners in e() and handles only
 * local field 0 in n().
 */
public abstract class ClickableBindingBase extends r2.q_2
{
    public static final int NO_INCLUDE_ID;

    public final CategorySummaryBinding categorySummaryBinding;

    public View.OnClickListener clickListener;

    public View.OnLongClickListener longClickListener;

    public StockDetailViewModel viewModel;

    static {
        NO_INCLUDE_ID = 0;
    }

    public ClickableBindingBase(final Object bindingComponent, final View view, final CategorySummaryBinding categorySummaryBinding) {
        super(1, view, bindingComponent);
        this.categorySummaryBinding = categorySummaryBinding;
    }
}
