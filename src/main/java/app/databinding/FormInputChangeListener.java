package app.databinding;

import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;

import app.inventory.edit.InventoryEditViewModel2;

/**
 * Two-way text binding of the filter form's rows back into its view model
 * (InventoryEditBinding11); kind picks the row: 0 = fifth row, 1 = first row.
 */
public final class FormInputChangeListener extends InventoryEditRowListener {

    public FormInputChangeListener(InventoryEditBinding11 binding, int kind) {
        super(binding, kind);
    }

    @Override
    protected TextView input() {
        switch (kind) {
            case 0:
                return binding.mFifthInput;
            default:
                return binding.firstInput;
        }
    }

    @Override
    protected MutableLiveData value(InventoryEditViewModel2 viewModel) {
        switch (kind) {
            case 0:
                return viewModel.fifthText;
            default:
                return viewModel.firstText;
        }
    }
}
