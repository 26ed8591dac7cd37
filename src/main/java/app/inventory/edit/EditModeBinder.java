/*
 * Hands the edit view model to this row's data binding. bindViewModel stores it, sets dirty bit
 * 0x20 while synchronized on the binding, then notifies and requests a rebind so bound expressions
 * are recomputed. A null model throws from the Kotlin null check.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBindingBase;
import app.databinding.InventoryEditBinding3;

import recycler.BaseViewHolder;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

    public final class EditModeBinder extends BaseViewHolder {
        public final InventoryEditBindingBase binding;

        public EditModeBinder(InventoryEditBindingBase binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bindViewModel(InventoryEditViewModel vm) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
            // Requires the binding to be an InventoryEditBinding3 at runtime; any other subclass
            // makes the cast throw.
            InventoryEditBinding3 bindingImpl = (InventoryEditBinding3) this.binding;
            bindingImpl.viewModel = vm;
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 0x20L;
            }
            bindingImpl.notifyPropertyChanged(67);
            bindingImpl.requestRebind();
        }
    }
