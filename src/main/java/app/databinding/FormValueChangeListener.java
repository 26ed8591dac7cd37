package app.databinding;

import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;

import app.inventory.edit.InventoryEditViewModel2;

/**
 * Two-way text binding of the filter form's rows back into its view model
 * (InventoryEditBinding11); kind picks the row: 0 = seventh row, 1 = third row.
 */
public final class FormValueChangeListener extends InventoryEditRowListener {

    public FormValueChangeListener(InventoryEditBinding11 binding, int kind) {
        super(binding, kind);
    }

    @Override
    protected TextView input() {
        switch (kind) {
            case 0:
                return binding.mSeventhInput;
            default:
                return binding.thirdInput;
        }
    }

    @Override
    protected MutableLiveData value(InventoryEditViewModel2 viewModel) {
        switch (kind) {
            case 0:
                return viewModel.seventhText;
            default:
                return viewModel.thirdText;
        }
    }
}
