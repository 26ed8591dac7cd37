/*
 * Connects the view model to a data-bound switch row. The model is assigned to mViewModel, dirty
 * bit 4 is set under the binding's lock, and a property change plus a rebind refresh the views.
 * Passing null throws from the Kotlin null check.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBindingBase3;
import app.databinding.InventoryEditBinding7;

import recycler.BaseViewHolder;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

    public final class EditSwitchBinder extends BaseViewHolder {
        public final InventoryEditBindingBase3 binding;

        public EditSwitchBinder(InventoryEditBindingBase3 binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bindViewModel(InventoryEditViewModel vm) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
            // The cast expects an InventoryEditBinding7; any other binding subclass throws
            // ClassCastException.
            InventoryEditBinding7 bindingImpl = (InventoryEditBinding7) this.binding;
            bindingImpl.mViewModel = vm;
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 4L;
            }
            bindingImpl.notifyPropertyChanged(67);
            bindingImpl.requestRebind();
        }
    }
