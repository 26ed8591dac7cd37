package handlers;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.databinding.InventoryEditBinding3;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

/**
 * Two-way checked-state binding of a check box back into the view model (the checkedAttrChanged
 * listener data binding generates); kind names the binding and box: 15 = the stock edit form's
 * "no order-point warning" box (InventoryEditBinding3.requiredCheckBox ->
 * InventoryEditViewModel.isOrderPointWarningDisabled).
 */
public final class CheckedAttrListener implements InverseBindingListener {
    public final ViewDataBinding binding;
    public final int kind;

    public CheckedAttrListener(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        if (kind == 15) {
            InventoryEditBinding3 form = (InventoryEditBinding3) binding;
            boolean checked = form.requiredCheckBox.isChecked();
            InventoryEditViewModel viewModel = form.viewModel;
            if (viewModel != null && viewModel.isOrderPointWarningDisabled != null) {
                ((androidx.lifecycle.MutableLiveData) viewModel.isOrderPointWarningDisabled).setValue(checked);
            }
        }
    }
}
