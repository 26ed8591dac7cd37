/*
 * Wraps one row layout and hands it the edit view model. The rebind applies the change rather than
 * this holder setting any views.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding10;
import app.databinding.InventoryEditBindingBase5;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class PhotoSectionHolder extends RecyclerView.ViewHolder {
    public final InventoryEditBindingBase5 binding;

    public PhotoSectionHolder(InventoryEditBindingBase5 inventoryEditBindingBase5) {
        super(inventoryEditBindingBase5.root);
        this.binding = inventoryEditBindingBase5;
    }

    public final void bindViewModel(InventoryEditViewModel inventoryEditViewModel) {
        Intrinsics.checkNotNullParameter(inventoryEditViewModel, "vm");
        // The field is typed as InventoryEditBindingBase5 but cast to InventoryEditBinding10, so
        // the binding must be that subclass. Dirty bit 4 is set under the binding's lock before
        // property 67 is notified.
        InventoryEditBinding10 inventoryEditBinding10 = (InventoryEditBinding10) this.binding;
        inventoryEditBinding10.mViewModel = inventoryEditViewModel;
        synchronized (inventoryEditBinding10) {
            inventoryEditBinding10.mDirtyFlags |= 4;
        }
        inventoryEditBinding10.notifyPropertyChanged(67);
        inventoryEditBinding10.requestRebind();
    }
}
