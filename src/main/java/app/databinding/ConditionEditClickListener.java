package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

/**
 * The condition editor's column row (InventorySearchConditionEditBinding3): a tap asks for the
 * column picker (columnData, which InventorySearchConditionEditActivity observes).
 */
public final class ConditionEditClickListener implements View.OnClickListener {
    public InventorySearchConditionEditViewModel viewModel;

    @Override
    public void onClick(View view) {
        viewModel.getColumnData().setValue(Boolean.TRUE);
    }
}
