/*
 * Click handler that passes the clicked view to the search-condition edit view model's clickedView
 * through its k method; viewModel must be set before the first click.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

public final class InventorySearchConditionClickListener implements View.OnClickListener {
    public InventorySearchConditionEditViewModel viewModel;

    @Override
    public void onClick(final View view) {
        final InventorySearchConditionEditViewModel model = viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        model.clickedView.k(view);
    }

    }
