/*
 * Click listener that sets its held InventoryEditViewModel's isStateEditable to true. value must
 * be assigned before the first click.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class ViewModelClickListener implements View.OnClickListener {
    public InventoryEditViewModel value;

    @Override
    public void onClick(View v) {
        // The view model is read at click time, so reassigning value between clicks changes which
        // view model is updated.
        InventoryEditViewModel inventoryEditViewModel = this.value;
        inventoryEditViewModel.isStateEditable.setValue(Boolean.TRUE);
    }
}
