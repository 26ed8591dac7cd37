package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;

import app.inventory.edit.InventoryEditViewModel2;

/**
 * Two-way text binding of the filter form's rows back into its view model
 * (InventoryEditBinding11); kind picks the row: 0 = seventh row, 1 = third row.
 */
public final class FormValueChangeListener implements InverseBindingListener {
    public final InventoryEditBinding11 binding;
    public final int kind;

    public FormValueChangeListener(InventoryEditBinding11 binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        InventoryEditViewModel2 viewModel = binding.viewModel;
        // With no view model bound the text is not kept.
        if (viewModel == null) {
            return;
        }
        TextView view;
        MutableLiveData target;
        switch (kind) {
            case 0:
                view = binding.mSeventhInput;
                target = viewModel.seventhText;
                break;
            default:
                view = binding.thirdInput;
                target = viewModel.thirdText;
                break;
        }
        target.setValue(TextViewBindingAdapter.getTextString(view));
    }
}
