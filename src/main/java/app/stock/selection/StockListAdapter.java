/*
 * Binds Stock rows read from a Cursor held in the inherited data field, in one of three row
 * layouts fixed by the constructor used: the bulk operation item for StockSelectionViewModel, the
 * stocktake item for StocktakeViewModel and the inventory list item for InventoryListViewModel.
 * onCreateViewHolder picks the layout and holder type, and onBindViewHolder casts the holder back
 * to that same type, so both must stay in step. Each bind moves the cursor to the row, builds a
 * Stock, splits the free-text search value into words, binds a fresh StockDetailViewModel and
 * wires listeners.
 */
package app.stock.selection;

import adapter.BaseListAdapter;
import recycler.BaseViewHolder;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;

import app.ui.listeners.ClickActionListener;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView;

import app.databinding.ClickableBindingBase;
import app.databinding.InventoryItemBinding;
import app.databinding.NewItemStockBinding;
import app.databinding.StockItemBinding2;
import databinding.StockItemBindingImpl;

import app.runnables.BillingStrings;

import kotlin.collections.ArraysKt;

import app.inventory.list.StockLongClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.inventory.search.FreeTextCondition;
import app.inventory.search.SearchQuery;

import app.inventory.selection.SelectionClickListener;

import app.velriren.StockUpdateCallback;

import app.billing.StockDetailViewModel;

import app.stocktake.StocktakeItemBinder;
import app.stocktake.StocktakeViewModel;

import app.device.AppUtils;

import androidx.core.content.res.ResourcesCompat;


import app.concurrent.ThreadLocalValues;

import app.inventory.ui.SearchViewModel;
import com.norvirix.twics.inventorymanager.R;

public final class StockListAdapter extends BaseListAdapter {
    /**
     * 0 for selection, 1 for stocktake, 2 for the inventory list. onCreateViewHolder switches on
     * this field rather than on its int argument, so every row of one adapter uses the same
     * layout; any value other than 0 and 1 takes the inventory branch.
     */
    public final int viewType;
    /**
     * Held as SearchViewModel and cast back per branch, to StockSelectionViewModel in branch 0 and
     * InventoryListViewModel in the default branch, so a mismatch with viewType would throw
     * ClassCastException.
     */
    public final SearchViewModel viewModel;
    public final Context context;
    /**
     * Its free-text condition, when present, supplies the words passed to bindStock on every bind.
     */
    public final SearchQuery query;

    public StockListAdapter(StocktakeViewModel stocktakeViewModel, Context context, SearchQuery searchQuery) {
        super();
        viewType = 1;
        // Throws before any field is set if context or query is null; the view model itself is not
        // checked.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchQuery, "query");
        this.viewModel = stocktakeViewModel;
        this.context = context;
        this.query = searchQuery;
    }

    /** A screen's view model given as its base type (the add-stock select screen's list view model). */
    public StockListAdapter(app.ui.BaseViewModel viewModel, Context context, SearchQuery searchQuery) {
        // Casts to InventoryListViewModel, so another BaseViewModel subtype throws
        // ClassCastException; the delegated constructor sets viewType 2.
        this((InventoryListViewModel) viewModel, context, searchQuery);
    }

    public StockListAdapter(InventoryListViewModel inventoryListViewModel, Context context, SearchQuery searchQuery) {
        super();
        viewType = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchQuery, "query");
        this.viewModel = inventoryListViewModel;
        this.context = context;
        this.query = searchQuery;
    }

    public StockListAdapter(StockSelectionViewModel stockSelectionViewModel, Context context, SearchQuery searchQuery) {
        super();
        viewType = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchQuery, "query");
        this.viewModel = stockSelectionViewModel;
        this.context = context;
        this.query = searchQuery;
    }

    /**
     * Binds a stocktake row. The holder's viewModel field is of this adapter type, as its use as
     * the StockUpdateCallback adapter below shows, so the query and context read through it are
     * this adapter's.
     */
    private final void bindVariantItem(BaseViewHolder baseViewHolder, int i) {
        StocktakeItemBinder stocktakeItemBinder = (StocktakeItemBinder) baseViewHolder;
        Cursor cursor = (Cursor) this.data;
        // With no cursor the row is left untouched.
        if (cursor != null) {
            // getByCursor takes no position, so the cursor is moved to row i first.
            cursor.moveToPosition(i);
            Cursor cursor2 = (Cursor) this.data;
            Stock byCursor = Stock.getByCursor(cursor2);
            Intrinsics.checkNotNullExpressionValue(byCursor, "getByCursor(...)");
            FreeTextCondition freeTextCondition = stocktakeItemBinder.viewModel.query.getCondition();
            List list = null;
            if (freeTextCondition != null) {
                String str = freeTextCondition.value;
                ThreadLocalValues threadLocalValues = AppUtils.decimalFormat;
                // Example: a value " red  box " trims to "red  box" and splits on runs of
                // whitespace into [red, box].
                String[] splitWithSpaces = str.trim().split("\\s+");
                Intrinsics.checkNotNullExpressionValue(splitWithSpaces, "splitWithSpaces(...)");
                list = ArraysKt.toList(splitWithSpaces);
            }
            // A new detail view model is made on every bind, so nothing carries over from the row
            // a recycled holder showed before.
            StockDetailViewModel stockDetailViewModel = new StockDetailViewModel();
            android.content.Context context = stocktakeItemBinder.viewModel.context;
            stockDetailViewModel.bindStock(context, byCursor, list);
            // Loading is off here and in the selection branch but on in the inventory branch.
            stockDetailViewModel.showLoading.setValue(Boolean.FALSE);
            ((StockItemBindingImpl) stocktakeItemBinder.binding).setStock(byCursor);
            ((StockItemBindingImpl) stocktakeItemBinder.binding).setViewModel(stockDetailViewModel);
            StockItemBinding2 stockItemBinding2 = stocktakeItemBinder.binding;
            StockListAdapter stockListAdapter = stocktakeItemBinder.viewModel;
            int i2 = 4;
            // The callback gets selector 4, this adapter, the detail view model and the stock, and
            // becomes the row's click listener.
            StockUpdateCallback StockUpdateCallback = new StockUpdateCallback(i2, stockListAdapter, stockDetailViewModel, byCursor);
            ((StockItemBindingImpl) stockItemBinding2).setClickListener(StockUpdateCallback);
            InventoryCategoriesView categoryLayout = stocktakeItemBinder.binding.includeTop.categoryLayout;
            Intrinsics.checkNotNullExpressionValue(categoryLayout, "categoryLayout");
            InventoryCategoriesView.showOmittedCategories(categoryLayout, byCursor.getCategory());
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Stays null when the query has no free-text condition, so bindStock then gets no words;
        // only one branch runs per call, so this shared variable never carries between branches.
        List list = null;
        switch (this.viewType) {
            case 0:
                StockItemViewHolder stockItemViewHolder = (StockItemViewHolder) baseViewHolder;
                Cursor cursor = (Cursor) this.data;
                if (cursor != null) {
                    cursor.moveToPosition(i);
                    Stock byCursor = Stock.getByCursor((Cursor) this.data);
                    Intrinsics.checkNotNullExpressionValue(byCursor, "getByCursor(...)");
                    InventoryItemBinding inventoryItemBinding = stockItemViewHolder.binding;
                    // Click and long-click listeners are cleared; selection rows react through the
                    // selection listener set below.
                    inventoryItemBinding.setClickListener(null);
                    inventoryItemBinding.setLongClickListener(null);
                    // 8 is View.GONE and 0 is View.VISIBLE: the category layout and stock info
                    // container are hidden and the content view shown.
                    inventoryItemBinding.categoryLayout.setVisibility(8);
                    inventoryItemBinding.stockInfo.container.setVisibility(8);
                    inventoryItemBinding.contentView.setVisibility(0);
                    StockListAdapter stockListAdapter = stockItemViewHolder.adapter;
                    FreeTextCondition freeTextCondition = stockListAdapter.query.getCondition();
                    if (freeTextCondition != null) {
                        String str = freeTextCondition.value;
                        ThreadLocalValues threadLocalValues = AppUtils.decimalFormat;
                        String[] splitWithSpaces = str.trim().split("\\s+");
                        Intrinsics.checkNotNullExpressionValue(splitWithSpaces, "splitWithSpaces(...)");
                        list = ArraysKt.toList(splitWithSpaces);
                    }
                    StockDetailViewModel stockDetailViewModel = new StockDetailViewModel();
                    android.content.Context context = stockListAdapter.context;
                    stockDetailViewModel.bindStock(context, byCursor, list);
                    stockDetailViewModel.showLoading.setValue(Boolean.FALSE);
                    inventoryItemBinding.setStock(byCursor);
                    inventoryItemBinding.setViewModel(stockDetailViewModel);

                    InventoryCategoriesView categoryLayout = inventoryItemBinding.detailBinding.categoryLayout;
                    Intrinsics.checkNotNullExpressionValue(categoryLayout, "categoryLayout");
                    InventoryCategoriesView.showOmittedCategories(categoryLayout, byCursor.getCategory());
                    SelectionClickListener selectionClickListener = new SelectionClickListener(stockListAdapter, byCursor, i, 1);
                    inventoryItemBinding.setSelectionListener(selectionClickListener);
                    // Both outcomes set the background because holders are recycled; a row that
                    // showed a selected stock before would otherwise keep its color. Selection is
                    // checked through containsStock on the selection view model.
                    if (((StockSelectionViewModel)stockListAdapter.viewModel).containsStock(byCursor)) {
                        inventoryItemBinding.setItemBackground(ContextCompat.getColor(context, 2131100503));
                    } else {
                        inventoryItemBinding.setItemBackground(ContextCompat.getColor(context, 17170445));
                    }
                }
                return;
            case 1:
                bindVariantItem(baseViewHolder, i);
                return;
            default:
                app.inventory.list.StockItemViewHolder stockItemViewHolder2 = (app.inventory.list.StockItemViewHolder) baseViewHolder;
                Cursor cursor2 = (Cursor) this.data;
                if (cursor2 != null) {
                    cursor2.moveToPosition(i);
                    Stock byCursor2 = Stock.getByCursor((Cursor) this.data);
                    Intrinsics.checkNotNullExpressionValue(byCursor2, "getByCursor(...)");
                    // The holder's holder field is this adapter type, giving the query and context
                    // used below.
                    StockListAdapter stockListAdapter2 = stockItemViewHolder2.holder;
                    FreeTextCondition freeTextCondition2 = stockListAdapter2.query.getCondition();
                    if (freeTextCondition2 != null) {
                        String str2 = freeTextCondition2.value;
                        ThreadLocalValues threadLocalValues2 = AppUtils.decimalFormat;
                        String[] splitWithSpaces2 = str2.trim().split("\\s+");
                        Intrinsics.checkNotNullExpressionValue(splitWithSpaces2, "splitWithSpaces(...)");
                        list = ArraysKt.toList(splitWithSpaces2);
                    }
                    StockDetailViewModel stockDetailViewModel2 = new StockDetailViewModel();
                    android.content.Context context2 = stockListAdapter2.context;
                    stockDetailViewModel2.bindStock(context2, byCursor2, list);
                    // Unlike the other two branches, loading and planned counts are both switched
                    // on.
                    stockDetailViewModel2.showLoading.setValue(Boolean.TRUE);
                    stockDetailViewModel2.showPlannedCounts.setValue(Boolean.TRUE);
                    ClickableBindingBase holder = stockItemViewHolder2.item;
                    ((NewItemStockBinding) holder).setViewModel(stockDetailViewModel2);
                    // The row's quantity shows while the list's Quantity field is on (the row binding has no quantity of its own).
                    View quantityRow = holder.getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.new_item_stock_quantity_row);
                    // Boolean.TRUE.equals treats a null showQuantity value as off, hiding the row
                    // instead of throwing.
                    quantityRow.setVisibility(Boolean.TRUE.equals(stockDetailViewModel2.showQuantity.getValue()) ? 0 : 8);
                    ((android.widget.TextView) quantityRow.findViewById(com.norvirix.twics.inventorymanager.R.id.new_item_stock_quantity)).setText(stockDetailViewModel2.quantityText());
                    // The place's own row follows the list's Place field as well (its binding shows it whenever the stock has a place).
                    holder.getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.new_item_stock_place_holder).setVisibility(preferences.AppPreferences.isDisplayPlaceOnStockList(context2) ? 0 : 8);
                    InventoryCategoriesView categoryLayout2 = stockItemViewHolder2.item.includeTop.categoryLayout;
                    Intrinsics.checkNotNullExpressionValue(categoryLayout2, "categoryLayout");
                    InventoryCategoriesView.showOmittedCategories(categoryLayout2, byCursor2.getCategory());
                    ClickableBindingBase holder2 = stockItemViewHolder2.item;
                    // Selector 10 with this adapter and the stock forms the click listener; the
                    // long-click listener below gets the same pair.
                    ClickActionListener clickActionListener = new ClickActionListener(10, stockListAdapter2, byCursor2);
                    ((NewItemStockBinding) holder2).setClickListener(clickActionListener);
                    ClickableBindingBase holder3 = stockItemViewHolder2.item;
                    StockLongClickListener StockLongClickListener = new StockLongClickListener(stockListAdapter2, byCursor2);
                    ((NewItemStockBinding) holder3).setLongClickListener(StockLongClickListener);
                    ((InventoryListViewModel) stockListAdapter2.viewModel).getClass();
                    int stockHighlightColor = InventoryListViewModel.getStockHighlightColor(byCursor2);
                    ClickableBindingBase holder4 = stockItemViewHolder2.item;
                    Resources resources = stockListAdapter2.context.getResources();
                    ThreadLocal threadLocal = new ThreadLocal();
                    // The highlight color is resolved here and applied to the row's background
                    holder4.getRoot().setBackgroundColor(ResourcesCompat.getColor(resources, stockHighlightColor, null));
                    holder4.getClass();
                    View variantSummaries = stockItemViewHolder2.item.includeTop.variantSummaries;
                    Intrinsics.checkNotNullExpressionValue(variantSummaries, "variantSummaries");
                    // The variant summaries are always made visible before setupView fills them
                    // from the stock.
                    variantSummaries.setVisibility(0);
                    stockItemViewHolder2.item.includeTop.variantSummaries.setupView(byCursor2);
                }
                return;
        }
    }

    /**
     * Inflates the layout for this adapter's viewType; the int argument is unused. Each branch
     * returns the holder type that the matching onBindViewHolder branch casts to, so changing one
     * needs the other.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                LayoutInflater inflaterFrom = BillingStrings.inflaterFrom(viewGroup, "parent");
                int i2 = InventoryItemBinding.sLayoutId;
                // The bulk operation item layout is bound as InventoryItemBinding and wrapped in
                // StockItemViewHolder with this adapter.
                InventoryItemBinding inflate = (InventoryItemBinding) DataBindingUtil.b(inflaterFrom, R.layout.bulk_operation_list_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new StockItemViewHolder(this, inflate);
            case 1:
                LayoutInflater inflaterFrom2 = BillingStrings.inflaterFrom(viewGroup, "parent");
                int i3 = StockItemBinding2.sLayoutId;
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
                StockItemBinding2 inflate2 = (StockItemBinding2) ViewDataBinding.j(inflaterFrom2, R.layout.stocktake_list_item, viewGroup, false, (Object) null);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                // StocktakeItemBinder is what bindVariantItem casts the holder to.
                return new StocktakeItemBinder(this, inflate2);
            default:
                LayoutInflater inflaterFrom3 = BillingStrings.inflaterFrom(viewGroup, "parent");
                int i4 = ClickableBindingBase.NO_INCLUDE_ID;
                DataBinderMapperImpl dataBinderMapperImpl2 = DataBindingUtil.a;
                ClickableBindingBase inflate3 = (ClickableBindingBase) ViewDataBinding.j(inflaterFrom3, R.layout.inventory_list_new_item, viewGroup, false, (Object) null);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
                // The default bind branch reads this holder's holder field as the adapter and its
                // item field as the row binding.
                return new app.inventory.list.StockItemViewHolder(this, inflate3);
        }
    }
}
