package app.databinding;

import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;

import app.inventory.edit.InventoryEditViewModel2;

/**
 * Two-way text binding of the filter form's rows back into its view model
 * (InventoryEditBinding11); kind picks the row: 0 = note, 1 = eighth row, 2 = fourth row.
 */
public final class FormTextChangeListener extends InventoryEditRowListener {

    public FormTextChangeListener(InventoryEditBinding11 binding, int kind) {
        super(binding, kind);
    }

    @Override
    protected TextView input() {
        switch (kind) {
            case 0:
                return binding.mNoteInput;
            case 1:
                return binding.mEighthInput;
            default:
                return binding.fourthInput;
        }
    }

    @Override
    protected MutableLiveData value(InventoryEditViewModel2 viewModel) {
        switch (kind) {
            case 0:
                return viewModel.noteText;
            case 1:
                return viewModel.eighthText;
            default:
                return viewModel.fourthText;
        }
    }
}
