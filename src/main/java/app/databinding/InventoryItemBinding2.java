package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import androidx.databinding.ViewDataBinding;
import app.billing.StockDetailViewModel;

/**
 * Generated-binding base of ItemBackgroundBindingImpl: the views it binds and its variables.
 */
public abstract class InventoryItemBinding2 extends ViewDataBinding {

    public final CategorySummaryBinding categorySummary;
    public Integer color;
    public OnClickListener onClick;
    public StockDetailViewModel state;

    public InventoryItemBinding2(Object bindingComponent, View root, CategorySummaryBinding categorySummary) {
        super(bindingComponent, root, 0);
        this.categorySummary = categorySummary;
    }

    public abstract void setColor(Integer color);

    public abstract void setState(StockDetailViewModel state);

    /** The title and categories part of the stock row. */
    public CategorySummaryBinding getStockView() {
        return categorySummary;
    }
}
