package app.databinding;

import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;

import app.inventory.edit.InventoryEditViewModel2;

/**
 * Two-way text binding of the filter form's rows back into its view model
 * (InventoryEditBinding11); kind picks the row: 0 = sixth row, 1 = second row.
 */
public final class FormFieldChangeListener extends InventoryEditRowListener {

    public FormFieldChangeListener(InventoryEditBinding11 binding, int kind) {
        super(binding, kind);
    }

    @Override
    protected TextView input() {
        switch (kind) {
            case 0:
                return binding.mSixthInput;
            default:
                return binding.secondInput;
        }
    }

    @Override
    protected MutableLiveData value(InventoryEditViewModel2 viewModel) {
        switch (kind) {
            case 0:
                return viewModel.sixthText;
            default:
                return viewModel.secondText;
        }
    }
}
