package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.billing.EachTimeViewModel;
import app.billing.StockDetailViewModel;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.R;

/**
 * Generated-binding base of InventoryItemBindingImpl: the views it binds and its variables.
 */
public abstract class InventoryItemBinding extends ViewDataBinding {

    public final CustomActionInputBinding customActionInput;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final CategorySummaryBinding categorySummary;
    public final StockItemBinding3 stockItem;
    /** The row's layout (bulk_operation_list_item), as the stock selection list inflates it. */
    public static final int sLayoutId = R.layout.bulk_operation_list_item;
    // The stock selection list's names (StockListAdapter viewType 0): the category part, the
    // quantities part, the stock content and the stock detail include.
    public final View categoryLayout;
    public final StockItemBinding3 stockInfo;
    public final View contentView;
    public final CategorySummaryBinding detailBinding;
    public Integer color;
    public OnClickListener onClick;
    public EachTimeViewModel selection;
    public StockDetailViewModel state;
    public Stock stock;
    public String title;

    public InventoryItemBinding(Object bindingComponent, View root, CustomActionInputBinding customActionInput, TextView titleText, ConstraintLayout rootLayout, CategorySummaryBinding categorySummary, StockItemBinding3 stockItem) {
        super(bindingComponent, root, 0);
        this.customActionInput = customActionInput;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.categorySummary = categorySummary;
        this.stockItem = stockItem;
        this.categoryLayout = customActionInput != null ? customActionInput.getRoot() : null;
        this.stockInfo = stockItem;
        this.contentView = categorySummary != null ? categorySummary.getRoot() : null;
        this.detailBinding = categorySummary;
        bindAliases();
    }

    public abstract void setState(StockDetailViewModel state);

    public abstract void setTitle(String title);

    public abstract void setColor(Integer color);

    public abstract void setStock(Stock stock);

    public abstract void setSelection(EachTimeViewModel selection);

    public abstract void setOnClick(OnClickListener onClick);

    // The stock list rows of InventoryRecyclerAdapter (kinds 7 and 8) call the variables and
    // views by these names.

    /** The stock shown by the row. */
    public void setProduct(Stock product) {
        setStock(product);
    }

    /** The stock's detail state (quantities, edit mode) shown by the row. */
    public void setStock(StockDetailViewModel detail) {
        setState(detail);
    }

    /** The each-time input edited by the row, or null for a plain stock row. */
    public void setEachTimeViewModel(EachTimeViewModel eachTime) {
        setSelection(eachTime);
    }

    /** The row's click (select/deselect in the list). */
    public void setListTypeListener(OnClickListener listener) {
        setOnClick(listener);
    }

    /** The row's background colour (the selection highlight). */
    public void setBackGround(int color) {
        setColor(color);
    }

    public TextView getPriceView() {
        return titleText;
    }

    /** The each-time input part of the row. */
    public CustomActionInputBinding getProcessLayout() {
        return customActionInput;
    }

    /** The stock quantities part of the row. */
    public View getStockLayout() {
        return stockItem.getRoot();
    }

    /** The title and categories part of the row. */
    public CategorySummaryBinding getStockPanel() {
        return categorySummary;
    }

    // The stock selection list (StockListAdapter viewType 0) sets the row by these names.

    public void setClickListener(OnClickListener listener) {
        setOnClick(listener);
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        rootLayout.setOnLongClickListener(listener);
    }

    public void setViewModel(StockDetailViewModel detail) {
        setState(detail);
    }

    /** The row's tap toggles its selection. */
    public void setSelectionListener(OnClickListener listener) {
        setOnClick(listener);
    }

    public void setItemBackground(int color) {
        setColor(color);
    }

    // The bulk-operation rows (app/bulkoperation/StockViewHolder) show either a stock or a
    // message row (header or error) by these names.

    /** The message row's text view (the title text, shown only when a message is set). */
    public TextView errorView;

    /** The stock part of the row. */
    public View stockView;

    /** The each-time input part, as a holder whose item is its root view. */
    public RowPart visibleText;

    /** The photo of the row's stock; null clears it. */
    public String photoUrl;

    /** One included part of the row. */
    public static final class RowPart {
        public final View item;

        public RowPart(View item) {
            this.item = item;
        }
    }

    /** Shows a message (header or error) in the title text; null hides it. */
    public void setMessage(String message) {
        setTitle(message);
    }

    public void setPhotoUrl(String url) {
        this.photoUrl = url;
    }

    /** Points the alias fields at the row's views (called from the constructor). */
    final void bindAliases() {
        errorView = titleText;
        stockView = rootLayout;
        visibleText = new RowPart(customActionInput != null ? customActionInput.getRoot() : null);
    }
}
