/*
 * Implements the inverse half of two-way binding for the add-user form. When a bound text view
 * changes, onChange reads that view's current text and writes it into the matching MutableLiveData
 * of the binding's current view model. The id given at construction picks which input and value
 * form the pair, so one class serves both inputs.
 */
package app.databinding;

import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

/**
 * Copies the text of one of the two inputs into the matching value of the view model.
 */
public final class AddUserTextSetter implements androidx.databinding.InverseBindingListener {
    public final int id;
    public final AddUserFragmentBinding target;

    public AddUserTextSetter(AddUserFragmentBinding addUserTarget, int id) {
        this.id = id;
        this.target = addUserTarget;
    }

    @Override
    public final void onChange() {
        androidx.lifecycle.LiveData mutableLiveData;
        androidx.lifecycle.LiveData mutableLiveData2;
        // Id 0 maps the first input to firstInputText; every other id, not only 1, maps the role
        // dropdown to secondInputText.
        switch (this.id) {
            case 0: {
                AddUserFragmentBinding binding = this.target;
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.firstInput);
                AddUserViewModel addUserViewModel3 = binding.viewModel;
                // With no view model bound yet, or a null live data, the typed text is dropped
                // rather than stored.
                if (addUserViewModel3 != null && (mutableLiveData2 = addUserViewModel3.firstInputText) != null) {
                    ((androidx.lifecycle.MutableLiveData) mutableLiveData2).setValue(text);
                    return;
                }
                return;
            }
            default: {
                AddUserFragmentBinding binding = this.target;
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.roleDropdown);
                AddUserViewModel addUserViewModel4 = binding.viewModel;
                if (addUserViewModel4 != null && (mutableLiveData = addUserViewModel4.secondInputText) != null) {
                    ((androidx.lifecycle.MutableLiveData) mutableLiveData).setValue(text);
                    return;
                }
                return;
            }
        }
    }
}
