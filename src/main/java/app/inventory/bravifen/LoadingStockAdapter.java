/*
 * Binds loading-list rows from a Cursor held in the base adapter's data. Each row becomes a Stock
 * with its detail state, update callback, category chips and background color. The adapter keeps a
 * single-row selection in selectedPosition and previousPosition, where -1 means none, and shares
 * totals and lists with a ListLoadingViewModel. When a bound row matches the view model's
 * currentStock, binding also marks it confirmed, syncs the stock list, recomputes the total amount
 * and quantity, moves the selection onto that row and clears currentStock. Selection and totals
 * therefore change as a side effect of binding.
 */
package app.inventory.bravifen;

import androidx.core.content.res.ResourcesCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import app.billing.StockDetailViewModel;
import app.velriren.StockUpdateCallback;
import app.databinding.InventoryItemBinding2;
import app.databinding.ItemBackgroundBindingImpl;
import app.device.AppUtils;
import app.concurrent.ThreadLocalValues;
import app.inventory.search.FreeTextCondition;
import app.inventory.search.SearchQuery;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.model.InventoryObject;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import com.norvirix.twics.inventorymanager.R;

public final class LoadingStockAdapter extends adapter.BaseListAdapter {

    public final Context context;

    public final SearchQuery query;

    public final Handler mainHandler;

    /**
     * Both start at -1. After a matched bind, selectedPosition holds that row and previousPosition
     * holds the row selected before it, if there was one.
     */
    public int selectedPosition;
    public int previousPosition;

    public final ListLoadingViewModel viewModel;
    public Runnable pendingRunnable;

    /** Redraws the row at position; -1 (no row) is ignored. */
    public void refreshItem(int position) {
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    public LoadingStockAdapter(ListLoadingViewModel listLoadingViewModel, Context context, SearchQuery searchQuery) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchQuery, "query");
        this.viewModel = listLoadingViewModel;
        this.context = context;
        this.query = searchQuery;
        this.previousPosition = -1;
        this.selectedPosition = -1;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final recycler.BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row view itself; parent is
        // passed only for its layout parameters.
        InventoryItemBinding2 inflate = (InventoryItemBinding2) DataBindingUtil.inflate(from, R.layout.inventory_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LoadingItemViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(recycler.BaseViewHolder holder, int i) {
        Stock stock;
        LoadingItemViewHolder viewHolder = (LoadingItemViewHolder) holder;
        Cursor cursor = (Cursor) this.data;
        // With no cursor the holder is left untouched and keeps whatever it last showed.
        if (cursor != null) {
            // The cursor is positioned first so that getByCursor is given row i.
            cursor.moveToPosition(i);
            Stock byCursor = Stock.getByCursor((Cursor) this.data);
            Intrinsics.checkNotNull(byCursor);
            List stringList;
            FreeTextCondition condition = viewHolder.owner.query.getFreeTextCondition();
            if (condition == null) {
                stringList = null;
            } else {
                String str = condition.value;
                ThreadLocalValues decimalFormat = AppUtils.decimalFormat;
                // Splitting on runs of whitespace after trim gives the search words: for example,
                // "  red  apple " becomes [red, apple]. An empty query value yields a single empty
                // word.
                String[] array = str.trim().split("\\s+");
                Intrinsics.checkNotNullExpressionValue(array, "splitWithSpaces(...)");
                stringList = ArraysKt.toList(array);
            }
            StockDetailViewModel detailViewModel = new StockDetailViewModel();
            detailViewModel.bindStock(viewHolder.owner.context, byCursor, stringList);
            // Planned counts are always shown in this list, whatever the stock.
            detailViewModel.showPlannedCounts.setValue(Boolean.TRUE);
            ((ItemBackgroundBindingImpl) viewHolder.binding).setStock(byCursor);
            viewHolder.binding.setState(detailViewModel);
            InventoryItemBinding2 binding = viewHolder.binding;
            LoadingStockAdapter owner = viewHolder.owner;
            ((ItemBackgroundBindingImpl) binding).setCallback(new StockUpdateCallback(2, viewHolder, owner, byCursor));
            viewHolder.owner.viewModel.getClass();
            int statusColor = InventoryListViewModel.getStockHighlightColor(byCursor);
            Resources resources = viewHolder.owner.context.getResources();
            viewHolder.binding.setColor(ResourcesCompat.getColor(resources, statusColor, null));
            InventoryCategoriesView inventoryCategoriesView = viewHolder.binding.contentBinding.categoryLayout;
            Intrinsics.checkNotNullExpressionValue(inventoryCategoriesView, "categoryLayout");
            InventoryCategoriesView.showOmittedCategories(inventoryCategoriesView, byCursor.getCategory());
            LoadingStockAdapter owner2 = viewHolder.owner;
            int i2 = owner2.selectedPosition;
            // Tapping the same row twice outside bulk mode clears the selection
            if (i2 != -1 && owner2.previousPosition != -1 && i2 == owner2.previousPosition && Intrinsics.areEqual(owner2.viewModel.isBulkMode.getValue(), Boolean.FALSE)) {
                // Worked case: once selectedPosition and previousPosition are both 3 outside bulk
                // mode, this bind clears the highlight, resets both to -1 and calls resetTotals.
                // The check reads adapter-wide state, so it fires on whichever row binds next. A
                // null bulk mode does not count as off.
                viewHolder.binding.setColor(ResourcesCompat.getColor(viewHolder.owner.context.getResources(), 17170445, null));
                owner2.selectedPosition = -1;
                owner2.previousPosition = -1;
                owner2.viewModel.resetTotals();
            } else {
                // Otherwise only the holder at selectedPosition gets the loading_stock_text color,
                // and all others get the plain color.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == viewHolder.owner.selectedPosition) {
                    viewHolder.binding.setColor(ResourcesCompat.getColor(viewHolder.owner.context.getResources(), R.color.loading_stock_text, null));
                } else {
                    viewHolder.binding.setColor(ResourcesCompat.getColor(viewHolder.owner.context.getResources(), 17170445, null));
                }
            }
            String commonId = byCursor.getCommonId();
            LoadingStock loadingStock = owner2.viewModel.currentStock;
            InventoryObject currentObject;
            // Compares by common id, not by object identity, so a Stock freshly read from the
            // cursor still matches the view model's currentStock.
            if (Intrinsics.areEqual(commonId, loadingStock != null && (currentObject = loadingStock.mStock) != null ? currentObject.getCommonId() : null)) {
                viewHolder.binding.setColor(ResourcesCompat.getColor(viewHolder.owner.context.getResources(), R.color.loading_stock_text, null));
                ListLoadingViewModel listLoadingViewModel = viewHolder.owner.viewModel;
                // The view model is marked confirmed as soon as the matching row is bound.
                listLoadingViewModel.isConfirmed.setValue(Boolean.TRUE);
                Iterable iterable = (ArrayList) listLoadingViewModel.stockList.getValue();
                if (iterable != null) {
                    int index = 0;
                    for (Object obj : iterable) {
                        int nextIndex = index + 1;
                        // Guard from Kotlin's indexed iteration; index only goes negative if the
                        // count passes Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String commonId2 = ((LoadingStock) obj).mStock.getCommonId();
                        LoadingStock stock2 = listLoadingViewModel.selectedStock.getValue();
                        InventoryObject selectedObject;
                        // Entries sharing the selected stock's common id are replaced by the
                        // selected LoadingStock itself, so the list and selectedStock then hold
                        // the same object.
                        if (Intrinsics.areEqual(commonId2, stock2 != null && (selectedObject = stock2.mStock) != null ? selectedObject.getCommonId() : null)) {
                            LoadingStock stock3 = listLoadingViewModel.selectedStock.getValue();
                            if (stock3 != null) {
                                LoadingStock stock4 = listLoadingViewModel.selectedStock.getValue();
                                if (stock4 != null) {
                                    stock4.mAmount = stock3.mAmount;
                                }
                                ArrayList list2 = (ArrayList) listLoadingViewModel.stockList.getValue();
                                if (list2 != null) {
                                    list2.set(index, stock3);
                                }
                            }
                            MutableLiveData mutableLiveData = listLoadingViewModel.stockList;
                            // Setting the same list back is what notifies stockList observers,
                            // because the in-place set does not.
                            mutableLiveData.setValue(mutableLiveData.getValue());
                        }
                        index = nextIndex;
                    }
                }
                LoadingStock loadingStock2 = listLoadingViewModel.selectedStock.getValue();
                // The base is the selected stock's quantity, or zero when nothing is selected or
                // the stock has no quantity.
                BigDecimal bigDecimal = (loadingStock2 == null || (stock = loadingStock2.mStock) == null) ? null : stock.mQuantity;
                if (bigDecimal == null) {
                    bigDecimal = BigDecimal.ZERO;
                }
                // Worked example with base 10, selected amount 2 and signed unit 1: bulk mode
                // gives totalAmount 12 and totalQuantity 11, otherwise totalQuantity 12 and
                // totalAmount 13. Without a selected amount, the totals are left unchanged.
                if (Intrinsics.areEqual(listLoadingViewModel.isBulkMode.getValue(), Boolean.TRUE)) {
                    LoadingStock selected = listLoadingViewModel.selectedStock.getValue();
                    if (selected != null && selected.mAmount != null) {
                        listLoadingViewModel.totalAmount.setValue(bigDecimal.add(selected.mAmount));
                        BigDecimal newTotalAmount = listLoadingViewModel.totalAmount.getValue();
                        listLoadingViewModel.totalQuantity.setValue(newTotalAmount != null ? newTotalAmount.subtract(listLoadingViewModel.getSignedUnit()) : null);
                    }
                } else {
                    LoadingStock selected = listLoadingViewModel.selectedStock.getValue();
                    if ((selected != null ? selected.mAmount : null) != null) {
                        LoadingStock selected2 = listLoadingViewModel.selectedStock.getValue();
                        listLoadingViewModel.totalQuantity.setValue(bigDecimal.add(selected2 != null ? selected2.mAmount : null));
                        BigDecimal newTotalQuantity = listLoadingViewModel.totalQuantity.getValue();
                        listLoadingViewModel.totalAmount.setValue(newTotalQuantity != null ? newTotalQuantity.add(listLoadingViewModel.getSignedUnit()) : null);
                    }
                }
                // The old selection becomes previousPosition only if there was one, and then this
                // row becomes selected. A second match on the same row makes the two equal, which
                // the toggle check above then clears.
                int i3 = owner2.selectedPosition;
                if (i3 != -1) {
                    owner2.previousPosition = i3;
                }
                owner2.selectedPosition = viewHolder.getAdapterPosition();
                // Clearing currentStock stops later binds from matching again, so this block runs
                // once for each stock placed in currentStock.
                viewHolder.owner.viewModel.currentStock = null;
            }
        }
    }
}
