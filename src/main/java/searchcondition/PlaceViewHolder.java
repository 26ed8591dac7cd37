/*
 * Holds the place row of the search condition editor, binds the shared view model into its data
 * binding and then marks the binding for refresh.
 */
package searchcondition;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchConditionEditBaseBinding;
import app.databinding.SearchConditionEditBindingImpl;

import app.inventory.search.SearchCondition;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceViewHolder extends RecyclerView.ViewHolder {
    public final SearchConditionEditBaseBinding binding;

    public PlaceViewHolder(SearchConditionEditBaseBinding searchConditionEditBaseBinding) {
        super(searchConditionEditBaseBinding.e);
        this.binding = searchConditionEditBaseBinding;
    }

    public final void bind(SearchCondition searchCondition, InventorySearchConditionEditViewModel inventorySearchConditionEditViewModel) {
        Intrinsics.checkNotNullParameter(searchCondition, "data");
        Intrinsics.checkNotNullParameter(inventorySearchConditionEditViewModel, "viewModel");
        this.binding.getClass();
        // bind requires the binding to be a SearchConditionEditBindingImpl; any other
        // SearchConditionEditBaseBinding subclass makes this cast throw ClassCastException. The
        // condition itself is never passed to the binding.
        SearchConditionEditBindingImpl searchConditionEditBindingImpl = (SearchConditionEditBindingImpl) this.binding;
        searchConditionEditBindingImpl.viewModel = inventorySearchConditionEditViewModel;
        // pendingFlags is updated under the binding's own monitor before the property change is
        // announced and a rebind is requested.
        synchronized (searchConditionEditBindingImpl) {
            searchConditionEditBindingImpl.pendingFlags |= 2;
        }
        searchConditionEditBindingImpl.notifyPropertyChanged(67);
        searchConditionEditBindingImpl.requestRebind();
    }
}
