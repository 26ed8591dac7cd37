/*
 * One class acts as both a LiveData Observer and a one-argument Kotlin function for the variant
 * selection fragment, and the type code picks its behavior. Type 0 watches the filter and redraws
 * the header and footer: backgrounds from the empty and deadline flags, visibility of the detail
 * and reset texts, a detail string with the tab count, and fresh click actions. Type 1 watches the
 * variant list and puts it into the adapter. Types 2, 3 and every other value are the click
 * actions that type 0 installs. Each of these launches a coroutine in the view model's scope for
 * the selected stock, to toggle the empty filter, toggle the deadline filter or reset the filter.
 */
package app.inventory.variantselect;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.Observer;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

import preferences.AppPreferences;
import kotlin.Unit;
import app.databinding.RecyclerBindingBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;
import app.concurrent.BindingAdapters;
import app.inventory.variants.VariantAdapter;

import java.util.Arrays;
import java.util.List;

public final class FilterBindingLambda extends Lambda implements Function1, Observer {

    // Selects which of the fragment's callbacks this instance runs.
    public final int type;

    /**
     * Supplies binding, adapter and viewModel, and each must be set before a case that reads it
     * runs, or an uninitialized-property exception is thrown.
     */
    public final FromVariantSelectFragment owner;

    public FilterBindingLambda(FromVariantSelectFragment fromVariantSelectFragment, int i) {
        super(1);
        this.type = i;
        this.owner = fromVariantSelectFragment;
    }

    /**
     * LiveData updates go through the same switch as clicks, so observing and clicking share one
     * code path.
     */
    @Override
    public final void onChanged(Object obj) {
        invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Types 0 and 1 expect the observed value, a filter or a list. Types 2 and 3 expect the
        // clicked LinearLayout, and any other type expects a TextView. A value of the wrong type
        // fails its cast.
        switch (this.type) {
            case 0:
                InventoryMasterVariantFilter inventoryMasterVariantFilter = (InventoryMasterVariantFilter) obj;
                // A null filter throws here instead of being drawn as an empty state.
                Intrinsics.checkNotNull(inventoryMasterVariantFilter);
                FromVariantSelectFragment fromVariantSelectFragment = this.owner;
                RecyclerBindingBase fromVariantSelectBinding = fromVariantSelectFragment.binding;
                // binding is read again and null-checked before every use, and null throws the
                // uninitialized-property exception for binding.
                if (fromVariantSelectBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // i starts as the same drawable that the footer uses when the empty flag is not
                // TRUE, so both bars fall back to one default background.
                int i = 2131230861;
                // areEqual against Boolean.TRUE treats a null flag like false: a filterEmptyFlag
                // of null picks the default drawable, and only TRUE picks the other one.
                Drawable emptyFlagDrawable = BindingAdapters.getDrawable(Intrinsics.areEqual(inventoryMasterVariantFilter.getFilterEmptyFlag(), Boolean.TRUE) ? 2131230862 : 2131230861);
                LinearLayout linearLayout = fromVariantSelectBinding.footerLayout;
                linearLayout.setBackground(emptyFlagDrawable);
                final RecyclerBindingBase fromVariantSelectBinding2 = fromVariantSelectFragment.binding;
                if (fromVariantSelectBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every filter update installs a new footer click action: a type 2 instance, which
                // toggles the empty filter.
                AppPreferences.setOnClickAction(fromVariantSelectBinding2.footerLayout, new FilterBindingLambda(fromVariantSelectFragment, 2));
                RecyclerBindingBase fromVariantSelectBinding3 = fromVariantSelectFragment.binding;
                if (fromVariantSelectBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The deadline flag gets the same rule: only TRUE swaps i to the other drawable.
                if (Intrinsics.areEqual(inventoryMasterVariantFilter.getFilterDeadlineFlag(), Boolean.TRUE)) {
                    i = 2131230863;
                }
                Drawable deadlineDrawable = BindingAdapters.getDrawable(i);
                LinearLayout linearLayout2 = fromVariantSelectBinding3.headerLayout;
                linearLayout2.setBackground(deadlineDrawable);
                RecyclerBindingBase fromVariantSelectBinding4 = fromVariantSelectFragment.binding;
                if (fromVariantSelectBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Header clicks run a type 3 instance, which toggles the deadline filter.
                AppPreferences.setOnClickAction(fromVariantSelectBinding4.headerLayout, new FilterBindingLambda(fromVariantSelectFragment, 3));
                RecyclerBindingBase fromVariantSelectBinding5 = fromVariantSelectFragment.binding;
                if (fromVariantSelectBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = fromVariantSelectBinding5.headerText;
                Intrinsics.checkNotNullExpressionValue(textView, "textFilterDetail");
                // Visibility is 0 when hasFilter() is true and 8 otherwise, and the reset text
                // below follows the same rule.
                textView.setVisibility(inventoryMasterVariantFilter.hasFilter() ? 0 : 8);
                RecyclerBindingBase fromVariantSelectBinding6 = fromVariantSelectFragment.binding;
                if (fromVariantSelectBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String template = fromVariantSelectFragment.getString(2131886609);
                Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                FromVariantSelectViewModel fromVariantSelectViewModel = fromVariantSelectFragment.viewModel;
                if (fromVariantSelectViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The count comes from the view model's current tab titles, not from the filter.
                // With no value yet it counts as 0, and three titles give the template the
                // argument 3.
                List list = (List) fromVariantSelectViewModel.tabTitles.getValue();
                Object[] args = new Object[1];
                args[0] = Integer.valueOf(list != null ? list.size() : 0);
                // String.format fills the template's single placeholder, using the default locale.
                String detailText = String.format(template, Arrays.copyOf(args, 1));
                fromVariantSelectBinding6.headerText.setText(detailText);
                RecyclerBindingBase fromVariantSelectBinding7 = fromVariantSelectFragment.binding;
                if (fromVariantSelectBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = fromVariantSelectBinding7.footerText;
                Intrinsics.checkNotNullExpressionValue(textView3, "textReset");
                textView3.setVisibility(inventoryMasterVariantFilter.hasFilter() ? 0 : 8);
                RecyclerBindingBase fromVariantSelectBinding8 = fromVariantSelectFragment.binding;
                if (fromVariantSelectBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The reset text runs the default case, so any type other than 0 to 3 resets the
                // filter.
                AppPreferences.setOnClickAction(fromVariantSelectBinding8.footerText, new FilterBindingLambda(fromVariantSelectFragment, 4));
                return Unit.INSTANCE;
            case 1:
                final List list2 = (List) obj;
                FromVariantSelectFragment fromVariantSelectFragment2 = this.owner;
                VariantAdapter inventoryMovableVariantAdapter = fromVariantSelectFragment2.adapter;
                if (inventoryMovableVariantAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A null list throws before it reaches the adapter.
                Intrinsics.checkNotNull(list2);
                // The observed list replaces the items whole, and notifyDataSetChanged below
                // redraws every row without any item-level diff.
                inventoryMovableVariantAdapter.items = list2;
                RecyclerView.Adapter baseAdapter = fromVariantSelectFragment2.adapter;
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                FromVariantSelectViewModel fromVariantSelectViewModel2 = this.owner.viewModel;
                if (fromVariantSelectViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Stock stock = fromVariantSelectViewModel2.selectedStock;
                // A stock must already be selected on the view model; null throws here and no
                // coroutine starts.
                Intrinsics.checkNotNull(stock);
                // The coroutine belongs to the view model's scope, so it is cancelled when the
                // view model is cleared, not when the fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(fromVariantSelectViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleEmptyFilterSuspend(null, stock, fromVariantSelectViewModel2));
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                FromVariantSelectViewModel fromVariantSelectViewModel3 = this.owner.viewModel;
                if (fromVariantSelectViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Stock stock2 = fromVariantSelectViewModel3.selectedStock;
                Intrinsics.checkNotNull(stock2);
                // Same path as the footer click, but it launches the deadline toggle.
                BuildersKt.launch(ViewModelKt.getViewModelScope(fromVariantSelectViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleDeadlineFilterSuspend(null, stock2, fromVariantSelectViewModel3));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((TextView) obj, "it");
                FromVariantSelectViewModel fromVariantSelectViewModel4 = this.owner.viewModel;
                if (fromVariantSelectViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Stock stock3 = fromVariantSelectViewModel4.selectedStock;
                Intrinsics.checkNotNull(stock3);
                // Same precondition on selectedStock, then it launches the filter reset for that
                // stock.
                BuildersKt.launch(ViewModelKt.getViewModelScope(fromVariantSelectViewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetFilterSuspend(null, stock3, fromVariantSelectViewModel4));
                return Unit.INSTANCE;
        }
    }
}
