/*
 * Binds a header row by giving its data binding the view model and a title string. Each assignment
 * sets its own dirty bit (8 for the model, 4 for the title) under the binding's monitor, notifies
 * the change and requests a rebind. A null view model is rejected up front, while the title may be
 * null.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding;
import app.databinding.InventoryEditFormBinding;

import recycler.BaseViewHolder;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

    public final class TitleBinder extends BaseViewHolder {
        public final InventoryEditFormBinding binding;

        public TitleBinder(InventoryEditFormBinding inventoryEditFormBinding) {
            super(inventoryEditFormBinding.root);
            this.binding = inventoryEditFormBinding;
        }

        public final void bindTitle(InventoryEditViewModel inventoryEditViewModel, String str) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inventoryEditViewModel, "vm");
            // The cast requires the held binding to be an InventoryEditBinding; any other subclass
            // throws.
            InventoryEditBinding bindingImpl = (InventoryEditBinding) this.binding;
            bindingImpl.viewModel = inventoryEditViewModel;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(67);
            bindingImpl.requestRebind();
            // The title is set after the model, so both dirty bits are pending before the rebind
            // runs.
            InventoryEditBinding titleBinding = (InventoryEditBinding) this.binding;
            titleBinding.title = str;
            synchronized (titleBinding) {
                titleBinding.dirtyFlags |= 4L;
            }
            titleBinding.notifyPropertyChanged(21);
            titleBinding.requestRebind();
        }
    }
