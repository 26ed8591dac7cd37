package app.databinding;
import com.norvirix.twics.inventorymanager.model.Stock;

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
        this.contentBinding = categorySummary;
    }

    /** The stock block (the loading list's name of categorySummary). */
    public final CategorySummaryBinding contentBinding;

    /** The row's click callback (the loading list rows select their stock with it). */
    public void setCallback(OnClickListener callback) {
        this.onClick = callback;
        invalidateAll();
    }

    public abstract void setColor(Integer color);

    public abstract void setState(StockDetailViewModel state);

    /** The title and categories part of the stock row. */
    public CategorySummaryBinding getStockView() {
        return categorySummary;
    }

    /** The stock the row shows (kept beside the view model, which drives the views). */
    public Stock stock;

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    /** The row's stock view model, as the screens that embed the row name it. */
    public StockDetailViewModel getViewModel() {
        return state;
    }

    public void setViewModel(StockDetailViewModel viewModel) {
        setState(viewModel);
    }

    /** The row's stock view model, as the list adapter (kind 10) names it. */
    public void setProduct(StockDetailViewModel viewModel) {
        setState(viewModel);
    }

    /** The row's background colour (a colour int). */
    public void setBackGroundColor(int color) {
        setColor(color);
    }

    /** The title and categories part of the row, as the move screen names it. */
    public CategorySummaryBinding getInventoryInfo() {
        return categorySummary;
    }

    /** The title and categories part of the row, as the list adapter names it. */
    public CategorySummaryBinding getStockPanel() {
        return categorySummary;
    }
}
