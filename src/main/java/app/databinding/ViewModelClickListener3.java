/*
 * Forwards a tap to the InventoryViewModel by passing Boolean.TRUE to its clickEvent; viewModel
 * must be set first.
 */
package app.databinding;

import android.view.View;

import stocktake.setting.InventoryViewModel;

public final class ViewModelClickListener3 implements View.OnClickListener {
    public InventoryViewModel viewModel;

    @Override
    public void onClick(View view) {
        InventoryViewModel viewModel = this.viewModel;
        viewModel.clickEvent.k(Boolean.TRUE);
    }
}
