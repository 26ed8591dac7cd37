package callbacks;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.InventoryEditBinding6;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

/**
 * Two-way text binding of an edit-form field back into the view model; kind names the binding and
 * field: 20 = the stock edit form's quantity field (InventoryEditBinding6.nameInput ->
 * InventoryEditViewModel.quantity).
 */
public final class TextChangedCallback implements InverseBindingListener {
    public final ViewDataBinding binding;
    public final int kind;

    public TextChangedCallback(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        if (kind == 20) {
            InventoryEditBinding6 form = (InventoryEditBinding6) binding;
            String text = TextViewBindingAdapter.getTextString(form.nameInput);
            InventoryEditViewModel viewModel = form.viewModel;
            if (viewModel != null && viewModel.quantity != null) {
                ((MutableLiveData) viewModel.quantity).setValue(text);
            }
        }
    }
}
