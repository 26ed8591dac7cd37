/*
 * Click listener that, on each click, hands Boolean.TRUE to allowEditQuantity of the
 * InventoryEditViewModel that InventoryEditBinding15 last assigned.
 */
package app.databinding;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class ViewModelClickListener2 implements android.view.View.OnClickListener{
        public InventoryEditViewModel viewModel;
        @Override
        public void onClick(android.view.View arg0) {
            InventoryEditViewModel model = viewModel;
            model.allowEditQuantity.k(Boolean.TRUE);
        }
    }
