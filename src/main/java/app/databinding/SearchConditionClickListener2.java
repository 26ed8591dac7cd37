/*
 * Forwards each click by handing the clicked view to the view-model's clickedView through k.
 * viewModel must be assigned before the first click, or the getClass call throws
 * NullPointerException.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchConditionClickListener2 implements View.OnClickListener {
    public InventorySearchConditionEditViewModel viewModel;

    @Override
    public final void onClick(View view) {
        InventorySearchConditionEditViewModel viewModel = this.viewModel;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(view, "<this>");
        viewModel.clickedView.k(view);
    }
}
