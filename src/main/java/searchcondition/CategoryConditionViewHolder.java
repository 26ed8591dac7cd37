/*
 * Holds a data-bound category row of the search condition editor; on bind it attaches the shared
 * view model to its binding and asks the binding to refresh.
 */
package searchcondition;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InventorySearchConditionEditBinding;

import app.inventory.search.SearchCondition;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryConditionViewHolder extends RecyclerView.ViewHolder {
    public final InventorySearchConditionEditBinding binding;

    public CategoryConditionViewHolder(InventorySearchConditionEditBinding inventorySearchConditionEditBinding) {
        super(inventorySearchConditionEditBinding.e);
        this.binding = inventorySearchConditionEditBinding;
    }

    /**
     * Only the view model reaches the binding; the SearchCondition is null-checked but not
     * otherwise used, so the row's content comes from view model state.
     */
    public final void bind(SearchCondition searchCondition, InventorySearchConditionEditViewModel inventorySearchConditionEditViewModel) {
        Intrinsics.checkNotNullParameter(searchCondition, "data");
        Intrinsics.checkNotNullParameter(inventorySearchConditionEditViewModel, "viewModel");
        this.binding.getClass();
        InventorySearchConditionEditBinding inventorySearchConditionEditBinding = this.binding;
        inventorySearchConditionEditBinding.viewModel = inventorySearchConditionEditViewModel;
        // The flag bit is set under the binding's monitor so the read-modify-write of mDirtyFlags
        // cannot interleave with other code holding that lock; the property change and rebind
        // request then run outside it.
        synchronized (inventorySearchConditionEditBinding) {
            inventorySearchConditionEditBinding.mDirtyFlags |= 2;
        }
        inventorySearchConditionEditBinding.notifyPropertyChanged(67);
        inventorySearchConditionEditBinding.requestRebind();
    }
}
