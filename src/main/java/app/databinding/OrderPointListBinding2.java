package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;

import app.billing.StockDetailViewModel;
import app.inventory.order.OrderPointDisplayData;

/**
 * Base binding for the order point list layout; subclasses implement the actual binding of the
 * three variables.
 */
public abstract class OrderPointListBinding2 extends ViewDataBinding {

    public static final int VERSION = 0;
    public OrderPointDisplayData displayData;
    public StockDetailViewModel stockDetailViewModel;
    public InventoryOrderPointListViewModel viewModel;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final TextView emptyView;
    /**
     * Binding of an included layout, held so the parent can drive it.
     */
    public final CategorySummaryBinding includedItem;
    public final TextView summaryView;
    public final ConstraintLayout rootLayout;
    /** The row's root layout, whose background marks a checked row (app/animation/DispatchLambda's row click). */
    public final ConstraintLayout itemRoot;

    public OrderPointListBinding2(Object componentTag, View rootView, MaterialButton positiveButton, MaterialButton negativeButton, TextView emptyView, CategorySummaryBinding includedItem, TextView summaryView, ConstraintLayout rootLayout) {
        // Four observable fields may be registered by the subclass.
        super(componentTag, rootView, 4);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.emptyView = emptyView;
        this.includedItem = includedItem;
        this.summaryView = summaryView;
        this.rootLayout = rootLayout;
        this.itemRoot = rootLayout;
    }

    // Variables of the order point row, set by InventoryRecyclerAdapter (kind 11).

    public void setViewModel(InventoryOrderPointListViewModel viewModel) {
        this.viewModel = viewModel;
        markDirty(0x10L);
    }

    public void setItem(OrderPointDisplayData item) {
        this.displayData = item;
        markDirty(0x20L);
    }

    public void setState(StockDetailViewModel state) {
        this.stockDetailViewModel = state;
        markDirty(0x40L);
    }

    /** Marks the variable's bit that executeBindings tests (viewModel 0x10, item 0x20, state 0x40) and asks for a rebind. */
    protected abstract void markDirty(long bit);

    /** The included stock part of the row (new_item_stock); its category layout shows the categories. */
    public CategorySummaryBinding getStockPanel() {
        return includedItem;
    }

    /** The button that reverts a processed entry to unprocessed (the detail listener's id 3). */
    public TextView getRevertUndone() {
        return summaryView;
    }

    /** The row's card (rootLayout): its background marks a picked row; a tap picks the row in selection mode or opens the stock (app/animation/DispatchLambda's row click). */
    public abstract ConstraintLayout getQuantityText();
}
