/*
 * One Function1 whose behaviour is picked by caseIndex, used to update the stocktake work screen
 * from incoming values. Case 0 puts a new item list into the view model's adapter. Case 1 stops
 * the swipe-refresh spinner when loading ends. Case 2 shows the current search text condition, and
 * case 3 styles the search button for a selected flag. Case 4 writes a formatted count into the
 * title. Any other index handles a tap by flipping the before-stocktaking filter, saving it and
 * re-running the current query. Each case casts obj to the type it expects, and views and the
 * adapter are read from the fragment each time, throwing UninitializedPropertyAccessException when
 * not yet set.
 */
package app.stocktake3;

import kotlin.Unit;

import app.databinding.StocktakeWorkBinding2;

import app.device.AppUtils;

import dialog.DialogDefaults;

import preferences.AppPreferences;

import app.inventory.search.SearchQuery;

import app.inventory.search.TextCondition;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public final class StocktakeWorkObserver extends Lambda implements Function1 {
    /**
     * Indexes 0 to 4 pick a specific branch. Every other value runs the default filter-toggle
     * branch.
     */
    public final int caseIndex;
    /**
     * The fragment's binding and view model are looked up on each invoke, not at construction, so
     * a binding recreated later is still reached.
     */
    public final StocktakeWorkFragment fragment;

    public StocktakeWorkObserver(StocktakeWorkFragment stocktakeWorkFragment, int caseIndex) {
        // Declares an arity of one, matching the single argument of invoke.
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = stocktakeWorkFragment;
    }

    @Override
    public Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                List<StocktakeItem> items = (List<StocktakeItem>) obj;
                // The adapter lives on the view model. If it was never set, the call below throws
                // before the list is used.
                StocktakeWorkListAdapter adapter = this.fragment.viewModel.stocktakeWorkListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stocktakeWorkListAdapter");
                    // The Intrinsics call above always throws, so this statement is never reached.
                    throw null;
                }
                // A null list throws NullPointerException here, before the adapter is touched.
                Intrinsics.checkNotNull(items);
                // Assigning the field and then notifying has the same effect as calling initList
                // on the adapter.
                adapter.items = items;

                StocktakeWorkListAdapter adapter2 = this.fragment.viewModel.stocktakeWorkListAdapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stocktakeWorkListAdapter");
                    throw null;
                }

                ((RecyclerView.Adapter) adapter2).notifyDataSetChanged();
                return Unit.INSTANCE;
            case 1:
                Boolean isLoading = (Boolean) obj;
                // Unboxing means a null value throws NullPointerException. Only false turns the
                // spinner off, and true leaves it as it is.
                if (!isLoading) {
                    StocktakeWorkFragment stocktakeWorkFragment = this.fragment;
                    StocktakeWorkBinding2 stocktakeWorkBinding2 = stocktakeWorkFragment.binding;
                    if (stocktakeWorkBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    stocktakeWorkBinding2.swipeRefresh.setRefreshing(false);
                }
                return Unit.INSTANCE;
            case 2:
                TextCondition textCondition = (TextCondition) obj;

                // Falls back to DialogDefaults.NO_TEXT when either the condition or its value is
                // null.
                String value = DialogDefaults.NO_TEXT;
                if (textCondition != null && textCondition.value != null) {
                    value = textCondition.value;
                }

                // The text counts as empty when it equals that default or has zero length.
                boolean isEmpty = Intrinsics.areEqual(value, DialogDefaults.NO_TEXT) || value.length() == 0;

                if (!isEmpty) {
                    // With a search text, the field shows it and the field, icon background and
                    // icon tint all switch to their active colours.
                    var textBinding = this.fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textBinding.searchForm.searchText.setText(value);

                    var textColorBinding = this.fragment.binding;
                    if (textColorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int textColor = ContextCompat.getColor(this.fragment.E0(), 2131100544);
                    textColorBinding.searchForm.searchText.setTextColor(textColor);

                    var backgroundBinding = this.fragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int backgroundColor = ContextCompat.getColor(this.fragment.E0(), 2131100541);
                    backgroundBinding.searchForm.searchIcon.setBackgroundColor(backgroundColor);
                    var iconBinding = this.fragment.binding;
                    if (iconBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    int iconColor = ContextCompat.getColor(this.fragment.E0(), 2131100534);
                    PorterDuff.Mode SRC_IN = PorterDuff.Mode.SRC_IN;
                    // SRC_IN keeps the icon's shape, taken from its alpha, and replaces its colour
                    // with iconColor.
                    PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(iconColor, SRC_IN);
                    iconBinding.searchForm.searchIcon.setColorFilter(porterDuffColorFilter);
                } else {
                    // With no search text, the field shows a placeholder string resource in
                    // different colours.
                    var textBinding = this.fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textBinding.searchForm.searchText.setText(this.fragment.R(2131886441));

                    var textColorBinding = this.fragment.binding;
                    if (textColorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    var textColor = ContextCompat.getColor(this.fragment.E0(), 2131100521);
                    textColorBinding.searchForm.searchText.setTextColor(textColor);

                    var backgroundBinding = this.fragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    var backgroundColor = ContextCompat.getColor(this.fragment.E0(), 2131099681);
                    backgroundBinding.searchForm.searchIcon.setBackgroundColor(backgroundColor);

                    var iconBinding = this.fragment.binding;
                    if (iconBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing the filter undoes the tint set by the other branch. The icon view
                    // outlives each call, so without this it would stay tinted.
                    iconBinding.searchForm.searchIcon.setColorFilter(null);
                }

                return Unit.INSTANCE;
            case 3:
                // areEqual against TRUE treats null as not selected, so null and false both take
                // the second branch.
                boolean isSelected = Intrinsics.areEqual((Boolean) obj, Boolean.TRUE);
                if (isSelected) {
                    StocktakeWorkFragment textFragment = this.fragment;
                    // Each branch sets the button's text, text colour and background together, so
                    // the button never mixes styles from the two states.
                    StocktakeWorkBinding2 textBinding = textFragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textBinding.searchForm.searchButton.setText(textFragment.R(2131886412));
                    StocktakeWorkFragment colorFragment = this.fragment;
                    StocktakeWorkBinding2 colorBinding = colorFragment.binding;
                    if (colorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    colorBinding.searchForm.searchButton.setTextColor(ContextCompat.getColor(colorFragment.E0(), 2131100622));
                    StocktakeWorkFragment backgroundFragment = this.fragment;
                    StocktakeWorkBinding2 backgroundBinding = backgroundFragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    backgroundBinding.searchForm.searchButton.setBackgroundResource(2131230855);
                } else {
                    StocktakeWorkFragment textFragment = this.fragment;
                    StocktakeWorkBinding2 textBinding = textFragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textBinding.searchForm.searchButton.setText(textFragment.R(2131886174));
                    StocktakeWorkFragment colorFragment = this.fragment;
                    StocktakeWorkBinding2 colorBinding = colorFragment.binding;
                    if (colorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    colorBinding.searchForm.searchButton.setTextColor(ContextCompat.getColor(colorFragment.E0(), 2131100530));
                    StocktakeWorkFragment backgroundFragment = this.fragment;
                    StocktakeWorkBinding2 backgroundBinding = backgroundFragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    backgroundBinding.searchForm.searchButton.setBackgroundResource(2131230870);
                }
                return Unit.INSTANCE;
            case 4:
                // The count is unboxed into a BigDecimal, so a null count throws
                // NullPointerException. The value formatted by AppUtils.formatNumber becomes the
                // only argument of the string resource.
                Integer num = (Integer) obj;
                var countBinding = this.fragment.binding;
                if (countBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                var string = this.fragment.R(2131887742);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Object[] objArr = {AppUtils.formatNumber(new BigDecimal(num))};
                // Copies the one-element argument array unchanged and passes it as the varargs of
                // String.format.
                String format = String.format(string, Arrays.copyOf(objArr, 1));
                countBinding.titleText.setText(format);
                return Unit.INSTANCE;
            default:
                // Any index other than 0 to 4 lands here, so obj must be a LinearLayoutCompat. The
                // parameter check rejects null.
                LinearLayoutCompat it = (LinearLayoutCompat) obj;

                Intrinsics.checkNotNullParameter(it, "it");

                // Toggle the before-stocktaking filter, persist it and reload the list
                StocktakeWorkViewModel model = this.fragment.viewModel;
                Context context = this.fragment.E0();
                MutableLiveData filter = model.filterBeforeStocktaking;
                Boolean current = (Boolean) filter.getValue();
                // The saved value is the negation of the current filter, with null counting as
                // false. For example, false saves true, true saves false and null saves false.
                boolean filterEnabled = Intrinsics.areEqual(current != null ? Boolean.valueOf(!current.booleanValue()) : null, Boolean.TRUE);
                // The preference is written before the LiveData changes. apply() saves it
                // asynchronously.
                AppPreferences.getPreferences(context).edit().putBoolean("SP_KEY_STOCKTAKE_FILTER_BEFORE_STOCKTAKING_PARAMS", filterEnabled).apply();
                Boolean previous = (Boolean) filter.getValue();
                // setValue must run on the main thread. A null value stays null here, so in that
                // case the LiveData stays null while the preference is false.
                filter.setValue(previous != null ? Boolean.valueOf(!previous.booleanValue()) : null);
                SearchQuery searchQuery = model.currentQuery;
                // The list is re-queried only when a query has already run. Otherwise the new
                // filter value is only stored.
                if (searchQuery != null) {
                    model.executeQuery(context, searchQuery);
                }

                var binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Boolean booleanValue = this.fragment.viewModel.filterBeforeStocktaking.getValue();
                // Read after the toggle so the checkbox matches the new filter value. A null value
                // leaves it unchecked.
                boolean isChecked = booleanValue == null ? false : booleanValue;
                binding.checkBox.setChecked(isChecked);

                return Unit.INSTANCE;
        }
    }
}
