/*
 * Shows StocktakeItem rows in a RecyclerView. Each row shows the item name, its before-count, an
 * optional logical count and a status badge. When a stock record is found for the item's inventory
 * id, the row also shows a stock summary and gets a click handler. The item list starts empty and
 * is replaced as a whole, either through initList or by assigning items directly, followed by a
 * full refresh. Every bind first hides each optional view and then shows only the ones that apply,
 * because holders are reused across items.
 */
package app.stocktake3;

import app.strings.BillingStrings;

import app.concurrent.BindingAdapters;

import app.databinding.VariantSummariesBinding;
import app.databinding.StockSummaryBinding;

import kotlin.collections.EmptyList;

import app.billing.StockDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.AccountFeature;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import preferences.AppPreferences;

import app.inventory.labels.DispatchLambda;

import java.util.List;
import com.norvirix.twics.inventorymanager.R;

public final class StocktakeWorkListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final StocktakeWorkViewModel viewModel;
    /**
     * Starts empty, so getItemCount is 0 until a list arrives. The adapter only reads this list
     * and never changes it.
     */
    public List<StocktakeItem> items = (List) EmptyList.INSTANCE;

    public StocktakeWorkListAdapter(StocktakeWorkViewModel stocktakeViewModel, Context context) {
        this.viewModel = stocktakeViewModel;
        this.context = context;
    }

    // This is the method where you inflate the layout for each item in the RecyclerView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = BillingStrings.inflaterFor(parent, "parent");
        // The row is inflated with attach set to false because the RecyclerView attaches it
        // itself. The layout's binding must be castable to VariantSummariesBinding.
        VariantSummariesBinding binding = (VariantSummariesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.stocktake_work_list_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new StocktakeItemViewHolder(this, binding);
    }

    // This is the method where you bind the data to the ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StocktakeItemViewHolder binder = (StocktakeItemViewHolder) holder;

        // The position must lie inside items. This holds while items is replaced only together
        // with a notifyDataSetChanged call.
        var item = items.get(position);

        Intrinsics.checkNotNullParameter(item, "data");

        binder.binding.footerLabel.setText(item.getCustomName());
        // The before quantity is formatted for display using the adapter's context.
        binder.binding.codeLabel.setText(item.getDisplayQuantityAutoConversion(binder.adapter.context, item.getBeforeQuantity()));

        var logicalQuantityLayout = binder.binding.logicalQuantityLayout;
        Intrinsics.checkNotNullExpressionValue(logicalQuantityLayout, "logicalQuantityLayout");
        // Hidden first, because a recycled holder may still show the logical count of the previous
        // item.
        logicalQuantityLayout.setVisibility(View.GONE);
        // The logical count is shown only if the account has the LogicalQuantity feature, the
        // before quantity is set, and it differs from the logical one. For example, before 10 and
        // logical 8 show 8 in priceLabel. Before 10 and logical 10, or a null before quantity,
        // keep the layout hidden.
        if (binder.adapter.viewModel.authorityProvider.isFunctionAvailable(AccountFeature.LogicalQuantity)
                && item.getBeforeQuantity() != null && !item.getBeforeQuantity().equals(item.getBeforeLogicalQuantity())) {
            Intrinsics.checkNotNullExpressionValue(logicalQuantityLayout, "logicalQuantityLayout");
            logicalQuantityLayout.setVisibility(View.VISIBLE);
            binder.binding.priceLabel.setText(item.getDisplayQuantityAutoConversion(binder.adapter.context, item.getBeforeLogicalQuantity()));
        }

        var statusBeforeStocktaking = binder.binding.statusBeforeStocktaking;
        Intrinsics.checkNotNullExpressionValue(statusBeforeStocktaking, "statusBeforeStocktaking");
        // All three status views are hidden before the status decides which one to show.
        statusBeforeStocktaking.setVisibility(View.GONE);
        var statusStocked = binder.binding.statusStocked;
        Intrinsics.checkNotNullExpressionValue(statusStocked, "statusStocked");
        statusStocked.setVisibility(View.GONE);
        var statusStockedAndDifference = binder.binding.statusStockedAndDifference;
        Intrinsics.checkNotNullExpressionValue(statusStockedAndDifference, "statusStockedAndDifference");
        statusStockedAndDifference.setVisibility(View.GONE);


        // convert can return null for a status it does not recognise. In that case no status view
        // is shown and actionLayout keeps the background it already had.
        var status = StocktakeItem.Status.Companion.convert(item.getStocktakingStatus());
        if (status != null) {
            switch (status) {
                case BEFORE_STOCKTAKING:
                    Intrinsics.checkNotNullExpressionValue(statusBeforeStocktaking, "statusBeforeStocktaking");
                    statusBeforeStocktaking.setVisibility(View.VISIBLE);
                    binder.binding.actionLayout.setBackgroundColor(BindingAdapters.getColor(2131100534));
                    break;

                // STOCKED and RESTOCKED share one background. hasDifference then picks between the
                // stocked-with-difference view, which also shows the after quantity, and the plain
                // stocked view.
                case STOCKED:
                case RESTOCKED:
                    binder.binding.actionLayout.setBackgroundColor(BindingAdapters.getColor(2131100592));
                    if (item.hasDifference()) {
                        Intrinsics.checkNotNullExpressionValue(statusStockedAndDifference, "statusStockedAndDifference");
                        statusStockedAndDifference.setVisibility(View.VISIBLE);
                        binder.binding.countLabel.setText(item.getDisplayQuantityAutoConversion(binder.adapter.context, item.getAfterQuantity()));

                        var afterLogicalQuantityLayout = binder.binding.afterLogicalQuantityLayout;
                        Intrinsics.checkNotNullExpressionValue(afterLogicalQuantityLayout, "afterLogicalQuantityLayout");
                        // This layout is reset only on the difference path. It follows the same
                        // feature and inequality rule as the before-count, applied to the after
                        // quantities.
                        afterLogicalQuantityLayout.setVisibility(View.GONE);
                        if (binder.adapter.viewModel.authorityProvider.isFunctionAvailable(AccountFeature.LogicalQuantity) &&
                                item.getAfterQuantity() != null && !item.getAfterQuantity().equals(item.getAfterLogicalQuantity())) {
                            Intrinsics.checkNotNullExpressionValue(afterLogicalQuantityLayout, "afterLogicalQuantityLayout");
                            afterLogicalQuantityLayout.setVisibility(View.VISIBLE);
                            binder.binding.titleLabel.setText(item.getDisplayQuantityAutoConversion(binder.adapter.context, item.getAfterLogicalQuantity()));
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(statusStocked, "statusStocked");
                        statusStocked.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        // This lookup runs on every bind; when no stock is found the summary is hidden and the
        // click handler is cleared.
        var stock = Stock.getByInventoryId(binder.adapter.context, (int) item.getInventoryId());
        if (stock != null) {
            // The badge reads the stock's checked-at: a count in this stocktake is on the item.
            stock.setCheckedAt(item.getCheckedAt());
            var viewModel = new StockDetailViewModel();
            // The row shows the place on its own line, so the details line leaves it out.
            viewModel.placeShownApart = true;
            viewModel.load(binder.adapter.context, stock);
            // showLoading is cleared after load has filled the summary view model.
            viewModel.showLoading.setValue(false);

            // Set the binding's stock variable and schedule a rebind
            StockSummaryBinding stockBinding = (StockSummaryBinding) binder.binding;
            stockBinding.viewModel = viewModel;
            // dirtyFlags is changed while holding the binding's own monitor, so code that
            // synchronises on the same binding sees a consistent value.
            synchronized (stockBinding) {
                stockBinding.dirtyFlags |= 2L;
            }
            stockBinding.d(54);
            stockBinding.p();
            binder.binding.variantSummaries.setupView(stock);
            // The handler captures this adapter and the stock found for this item. Each rebind
            // replaces the handler left by the previous item.
            AppPreferences.setOnClick(binder.binding.e, new DispatchLambda(28, binder.adapter, stock));
        } else {
            // Clearing the listener keeps a recycled row from still opening the stock of the item
            // it showed before.
            binder.binding.e.setOnClickListener(null);
        }

        View variantSummaries = binder.binding.variantSummaries;
        Intrinsics.checkNotNullExpressionValue(variantSummaries, "variantSummaries");
        // Visibility follows the same lookup result as the click handler, so a row without stock
        // has neither the summary nor a handler.
        variantSummaries.setVisibility(stock != null ? View.VISIBLE : View.GONE);
    }

    // This is the method that allows the adapter to know how many items it should display
    @Override
    public int getItemCount() {
        // Follows the current list, so the count changes only when items is replaced.
        return items.size();
    }

    public final void initList(List list) {
        this.items = list;
        // A full refresh with no diffing. Every visible row is rebound, and each rebind repeats
        // the stock lookup.
        notifyDataSetChanged();
    }
}
