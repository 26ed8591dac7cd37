package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

/**
 * The condition editor's selectable-attribute row (InventorySearchConditionEditBinding3): a tap
 * opens the attribute's options list under the row (dateTo, which InventorySearchConditionEditActivity observes).
 */
public final class ConditionEditClickListener implements View.OnClickListener {
    public InventorySearchConditionEditViewModel viewModel;

    @Override
    public void onClick(View view) {
        ((androidx.lifecycle.MutableLiveData) viewModel.getDateTo()).setValue(view);
    }
}
