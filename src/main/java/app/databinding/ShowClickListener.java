/*
 * Click handler for the inventory show screen: each click sets clickEvent on the
 * InventoryShowViewModel held in viewModel to true.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShowClickListener implements View.OnClickListener {
    public InventoryShowViewModel viewModel;

    @Override
    public void onClick(View view) {
        InventoryShowViewModel inventoryShowViewModel = this.viewModel;
        // getClass throws NullPointerException here if viewModel has not been assigned before the
        // click.
        inventoryShowViewModel.getClass();
        Intrinsics.checkNotNullParameter(view, "v");
        inventoryShowViewModel.clickEvent.setValue(true);
    }
}
