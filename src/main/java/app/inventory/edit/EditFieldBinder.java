/*
 * Attaches the edit screen's view model to a data-bound row. bindViewModel writes the model into
 * the binding, marks dirty bit 4 while locked on the binding, then notifies and requests a rebind
 * so the views refresh. A null argument is rejected by the Kotlin null check.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding4;
import app.databinding.InventoryEditBinding5;

import recycler.BaseViewHolder;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

    public final class EditFieldBinder extends BaseViewHolder {
        public final InventoryEditBinding4 binding;

        public EditFieldBinder(InventoryEditBinding4 binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bindViewModel(InventoryEditViewModel vm) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
            // Works only when the binding is really an InventoryEditBinding5; otherwise the cast
            // throws ClassCastException.
            InventoryEditBinding5 bindingImpl = (InventoryEditBinding5) this.binding;
            bindingImpl.viewModel = vm;
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 4L;
            }
            bindingImpl.notifyPropertyChanged(67);
            bindingImpl.requestRebind();
        }
    }
