/*
 * On click, sets viewModel.triggerClickEvent to true. viewModel must be assigned beforehand
 * because it is not null-checked.
 */
package app.databinding;

import android.view.View;

import stocktake.setting.InventoryViewModel;

public final class ViewModelTriggerClickListener implements android.view.View.OnClickListener{
    public InventoryViewModel viewModel;

    @Override
    public void onClick(View view) {
        viewModel.triggerClickEvent.setValue(Boolean.TRUE);
    }
}
