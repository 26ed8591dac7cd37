/*
 * Binds the view model into a multi-line input row and gives its edit field a FocusChangeListener
 * built from that model. The model is written into the binding, dirty bit 4 is set under the
 * binding's monitor, and a rebind is requested. A null model is rejected before anything changes.
 */
package app.inventory.edit;

import app.databinding.MultiLineInputBinding;
import app.databinding.InventoryEditBinding8;
import app.dialog.FocusChangeListener;

import recycler.BaseViewHolder;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

    public final class EditFocusBinder extends BaseViewHolder {
        public final MultiLineInputBinding binding;

        public EditFocusBinder(MultiLineInputBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bindViewModel(InventoryEditViewModel vm) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
            InventoryEditBinding8 bindingImpl = (InventoryEditBinding8) this.binding;
            bindingImpl.viewModel = vm;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 4L;
            }
            bindingImpl.notifyPropertyChanged(67);
            bindingImpl.requestRebind();
            // A View holds a single focus listener, so each bind replaces the one left by the
            // previous row instead of adding to it.
            this.binding.inputEdit.setOnFocusChangeListener(new FocusChangeListener(vm, 10));
        }
    }
