/*
 * Wraps one row layout and hands it the edit view model. The rebind applies the change rather than
 * this holder setting any views.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding13;
import app.databinding.InventoryEditBinding14;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class DocumentSectionHolder extends RecyclerView.ViewHolder {
    public final InventoryEditBinding13 binding;

    public DocumentSectionHolder(InventoryEditBinding13 inventoryEditBinding13) {
        super(inventoryEditBinding13.root);
        this.binding = inventoryEditBinding13;
    }

    public final void bindViewModel(InventoryEditViewModel inventoryEditViewModel) {
        Intrinsics.checkNotNullParameter(inventoryEditViewModel, "vm");
        // The field is typed as InventoryEditBinding13 but cast to InventoryEditBinding14, so the
        // binding must be that subclass. Dirty bit 4 is set under the binding's lock before
        // property 67 is notified.
        InventoryEditBinding14 inventoryEditBinding14 = (InventoryEditBinding14) this.binding;
        inventoryEditBinding14.viewModel = inventoryEditViewModel;
        synchronized (inventoryEditBinding14) {
            inventoryEditBinding14.dirtyFlags |= 4;
        }
        inventoryEditBinding14.notifyPropertyChanged(67);
        inventoryEditBinding14.requestRebind();
    }
}
