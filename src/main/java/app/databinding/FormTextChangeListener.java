package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;

import app.inventory.edit.InventoryEditViewModel2;

/**
 * Two-way text binding of the filter form's rows back into its view model
 * (InventoryEditBinding11); kind picks the row: 0 = note, 1 = eighth row, 2 = fourth row.
 */
public final class FormTextChangeListener implements InverseBindingListener {
    public final InventoryEditBinding11 binding;
    public final int kind;

    public FormTextChangeListener(InventoryEditBinding11 binding, int kind) {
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
                view = binding.mNoteInput;
                target = viewModel.noteText;
                break;
            case 1:
                view = binding.mEighthInput;
                target = viewModel.eighthText;
                break;
            default:
                view = binding.fourthInput;
                target = viewModel.fourthText;
                break;
        }
        target.setValue(TextViewBindingAdapter.getTextString(view));
    }
}
