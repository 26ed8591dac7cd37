/*
 * One Function1 class serves as several callbacks for the variant list screen, with the integer
 * action chosen at construction deciding what invoke does with its argument. Action 0 puts a new
 * variant list into the adapter, and action 1 restyles the sort, filter and reset controls from a
 * filter object, wiring their clicks to new instances with actions 3, 4 and 5. Those three actions
 * start coroutines on the view model with the stock. Action 2 opens a variant's detail screen,
 * action 6 handles the filter menu item, and any other action opens the source-variant selection
 * screen. All actions read their state from the owning activity and return Unit.
 */
package app.inventory.variants;

import common.Unit2;

import app.databinding.SearchConditionEditBinding2;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import recycler.BaseAdapter2;

import listeners.AppPreferences;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.g0_2;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity;

import java.util.Arrays;
import java.util.List;

import coroutines.CoroutineLaunchUtil;

import app.concurrent.BindingAdapters;

import intents.InventoryVariantFilterIntents;

public final class VariantListCallback extends Lambda implements Function1 {
    // 呼び出し元ごとの処理の種類
    public final int action;
    public final InventoryVariantListActivity activity;

    /**
     * The 1 passed to Lambda is the arity, since invoke takes exactly one argument.
     */
    public VariantListCallback(InventoryVariantListActivity activity, int action) {
        super(1);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this shared Unit instance.
        Unit2 unit = Unit2.INSTANCE;
        InventoryVariantListActivity activity = this.activity;
        // The argument's type depends on the action: a List, a filter, a Long id, a LinearLayout,
        // a TextView, a MenuItem or a ConstraintLayout; a mismatch fails at the cast.
        switch (action) {
            case 0: {
                List list = (List) obj;
                VariantAdapter adapter = activity.adapter;
                // The helper throws when the property has not been set yet, so the throw null
                // after it never runs.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNull(list);
                // The list replaces the adapter's items outright, and a null list is rejected by
                // the check above.
                adapter.items = list;
                BaseAdapter2 baseAdapter = activity.adapter;
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A full-data notification is needed because items was swapped rather than edited
                // in place.
                baseAdapter.notifyDataSetChanged();
                return unit;
            }
            case 1: {
                InventoryMasterVariantFilter filter = (InventoryMasterVariantFilter) obj;
                Intrinsics.checkNotNull(filter);
                SearchConditionEditBinding2 binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // areEqual treats a null flag like false, so only an explicit TRUE picks the green
                // background.
                Boolean emptyFlag = filter.getFilterEmptyFlag();
                Drawable actionContainerDrawable = BindingAdapters.loadDrawable(Intrinsics.areEqual(emptyFlag, Boolean.TRUE) ?
                        R.drawable.inventory_variant_list_sort_background_green : R.drawable.inventory_variant_list_sort_background);
                binding.actionContainer.setBackground(actionContainerDrawable);
                SearchConditionEditBinding2 binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The click listeners are rebuilt each time a filter arrives; each new one handles
                // a single action.
                VariantListCallback actionListener = new VariantListCallback(activity, 3);
                AppPreferences.setClickListener(binding2.actionContainer, actionListener);
                SearchConditionEditBinding2 binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Likewise, only an explicit TRUE deadline flag picks the yellow background; null
                // or false falls back to the plain one.
                Boolean filterFlag = filter.getFilterDeadlineFlag();
                Drawable filterContainerDrawable = BindingAdapters.loadDrawable(Intrinsics.areEqual(filterFlag, Boolean.TRUE) ?
                        R.drawable.inventory_variant_list_filter_background_yellow : R.drawable.inventory_variant_list_sort_background);
                binding3.filterContainer.setBackground(filterContainerDrawable);
                SearchConditionEditBinding2 binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                VariantListCallback filterListener = new VariantListCallback(activity, 4);
                AppPreferences.setClickListener(binding4.filterContainer, filterListener);
                SearchConditionEditBinding2 binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View emptyText = binding5.emptyText;
                Intrinsics.checkNotNullExpressionValue(emptyText, "textFilterDetail");
                // Visibility 0 is VISIBLE and 8 is GONE, so both the count text and the reset text
                // appear only while hasFilter is true.
                emptyText.setVisibility(filter.hasFilter() ? 0 : 8);
                SearchConditionEditBinding2 binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String countTextFormat = activity.getString(R.string.inventory_variant_list_filter_detail_count_string);
                Intrinsics.checkNotNullExpressionValue(countTextFormat, "getString(...)");
                InventoryVariantListViewModel viewModel = (InventoryVariantListViewModel) activity.getViewModel();
                List apiError = (List) viewModel.errorMessage6.getValue();
                // The count filled into the format string is the size of the view model's
                // errorMessage6 list, or 0 when that value is null; for example, a list of three
                // entries fills in 3.
                String filterCountText = String.format(countTextFormat, Arrays.copyOf(new Object[]{apiError != null ? apiError.size() : 0}, 1));
                binding6.emptyText.setText(filterCountText);
                SearchConditionEditBinding2 binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View countText = binding7.countText;
                Intrinsics.checkNotNullExpressionValue(countText, "textReset");
                countText.setVisibility(filter.hasFilter() ? 0 : 8);
                SearchConditionEditBinding2 binding8 = activity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Tapping the reset text triggers action 5.
                VariantListCallback resetListener = new VariantListCallback(activity, 5);
                AppPreferences.setClickListener(binding8.countText, resetListener);
                return unit;
            }
            case 2: {
                // Action 2 expects the id as a boxed Long; the check below rejects null before it
                // is unboxed.
                Long inventoryId = (Long) obj;
                int defaultValue = InventoryVariantShowActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNull(inventoryId);
                long inventoryIdValue = inventoryId;
                Stock stock = activity.stock;
                if (stock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stock");
                    throw null;
                }
                // The detail screen receives both the stock and the variant id as extras.
                Intent intent = new Intent(activity, InventoryVariantShowActivity.class);
                intent.putExtra("EXTRA_STOCK", stock);
                intent.putExtra("EXTRA_INVENTORY_VARIANT_ID", inventoryIdValue);
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an instance of the target already on the
                // stack is brought forward and the activities above it are cleared.
                intent.addFlags(67108864);
                activity.startActivity(intent);
                return unit;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                int defaultSlot = InventoryVariantListActivity.DEFAULT_SLOT;
                InventoryVariantListViewModel viewModel2 = (InventoryVariantListViewModel) activity.getViewModel();
                Stock stockData = activity.stock;
                if (stockData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stock");
                    throw null;
                }
                // Each of actions 3, 4 and 5 launches a different coroutine (action, filter,
                // reset) that receives the current stock and the list view model.
                CoroutineLaunchUtil.launch(g0_2.k(viewModel2), null, 0, new ActionCoroutine(null, stockData, viewModel2), 3);
                return unit;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                int defaultSlot = InventoryVariantListActivity.DEFAULT_SLOT;
                InventoryVariantListViewModel viewModel3 = (InventoryVariantListViewModel) activity.getViewModel();
                Stock stock2 = activity.stock;
                if (stock2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stock");
                    throw null;
                }
                CoroutineLaunchUtil.launch(g0_2.k(viewModel3), null, 0, new FilterCoroutine(null, stock2, viewModel3), 3);
                return unit;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((TextView) obj, "it");
                int defaultSlot = InventoryVariantListActivity.DEFAULT_SLOT;
                InventoryVariantListViewModel viewModel4 = (InventoryVariantListViewModel) activity.getViewModel();
                Stock stock3 = activity.stock;
                if (stock3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stock");
                    throw null;
                }
                CoroutineLaunchUtil.launch(g0_2.k(viewModel4), null, 0, new ResetCoroutine(null, stock3, viewModel4), 3);
                return unit;
            }
            case 6: {
                MenuItem menuItem = (MenuItem) obj;
                // A null menu item gives a null id and falls through to return Unit without doing
                // anything.
                Integer itemId = menuItem != null ? menuItem.getItemId() : null;
                // Only the filter menu item opens the filter screen; any other id is ignored.
                if (itemId != null && itemId == R.id.menu_inventory_variant_list_filter) {
                    int defaultSlot = InventoryVariantFilterActivity.DEFAULT_SLOT;
                    Stock stockData = activity.stock;
                    if (stockData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stock");
                        throw null;
                    }
                    Intent intent = InventoryVariantFilterIntents.createIntent(activity, stockData);
                    intent.addFlags(67108864);
                    activity.startActivity(intent);
                    return unit;
                }
                return unit;
            }
            default: {
                // The default branch covers every action not listed above and expects a
                // ConstraintLayout argument.
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                int defaultSlot = FromVariantSelectActivity.DEFAULT_SLOT;
                Stock stock4 = activity.stock;
                if (stock4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stock");
                    throw null;
                }
                // The selection screen receives only the stock, not a variant id.
                Intent intent = new Intent(activity, FromVariantSelectActivity.class);
                intent.putExtra("EXTRA_STOCK", stock4);
                intent.addFlags(67108864);
                activity.startActivity(intent);
                return unit;
            }
        }
    }
}
