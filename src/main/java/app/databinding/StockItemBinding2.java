/*
 * Abstract binding for a stock row holding a top CategorySummaryBinding include, a bottom include
 * of any binding type, a StockDetailViewModel, the Stock shown and a click listener.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.model.Stock;

import app.billing.StockDetailViewModel;
import androidx.databinding.ViewDataBinding;
import com.norvirix.twics.inventorymanager.R;

public abstract class StockItemBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final CategorySummaryBinding includeTop;
    /**
     * Typed only as ViewDataBinding, so callers must cast it to reach the bottom include's own
     * fields.
     */
    public final ViewDataBinding includeBottom;
    public StockDetailViewModel viewModel;
    public Stock stock;

    public android.view.View.OnClickListener clickListener;

    static {
        DEFAULT_VALUE = 0;
    }

    /** The stocktake row layout (stocktake_list_item), as the stock list adapter inflates it. */
    public static final int sLayoutId = R.layout.stocktake_list_item;

    public StockItemBinding2(Object obj, View view, CategorySummaryBinding includeTop, ViewDataBinding includeBottom) {
        // Three observable local fields are reserved for the subclass to track.
        super(obj, view, 3);
        this.includeTop = includeTop;
        this.includeBottom = includeBottom;
    }


}
