/*
 * Forwards every click to the view model by passing the clicked view to clickedView.k, so
 * viewModel must be assigned before any click arrives.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

/**
 * クリックされた View を ViewModel に通知するクリックリスナー。
 */
public final class SearchConditionEditClickListener implements View.OnClickListener {

    public InventorySearchConditionEditViewModel viewModel;

    @Override
    public void onClick(View v) {
        viewModel.clickedView.k(v);
    }
}
