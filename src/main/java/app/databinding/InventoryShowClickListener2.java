/*
 * On each click, passes Boolean.TRUE to the view model's clickEvent through k, so viewModel must
 * be assigned before any click.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;

public final class InventoryShowClickListener2 implements View.OnClickListener {
    public InventoryShowViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickEvent.k(Boolean.TRUE);
    }
}
