package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;

import app.inventory.edit.InventoryEditViewModel2;

/**
 * Two-way text binding of one of the filter form's rows (InventoryEditBinding11) back into its view
 * model: the subclass picks the row's input and value by kind. With no view model bound the text is
 * not kept.
 */
public abstract class InventoryEditRowListener implements InverseBindingListener {
    public final InventoryEditBinding11 binding;
    public final int kind;

    protected InventoryEditRowListener(InventoryEditBinding11 binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    /** The row's input for this kind. */
    protected abstract TextView input();

    /** The view-model value the row's text goes to, for this kind. */
    protected abstract MutableLiveData value(InventoryEditViewModel2 viewModel);

    @Override
    public void onChange() {
        InventoryEditViewModel2 viewModel = binding.viewModel;
        if (viewModel == null) {
            return;
        }
        value(viewModel).setValue(TextViewBindingAdapter.getTextString(input()));
    }
}
