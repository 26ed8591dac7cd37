/*
 * Click handler for the inventory edit screen: each click sets isPlaceEditable on the
 * InventoryEditViewModel held in viewModel to true.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class EditClickListener implements View.OnClickListener {
    public InventoryEditViewModel viewModel;

    @Override
    public void onClick(View view) {
        InventoryEditViewModel viewModel = this.viewModel;
        // getClass here fails with NullPointerException if viewModel is still unset when the click
        // arrives.
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(view, "v");
        viewModel.isPlaceEditable.setValue(true);
    }
}
