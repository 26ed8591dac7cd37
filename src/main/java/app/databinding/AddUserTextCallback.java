/*
 * Copies text typed into the add-user form back into the bound view model, so edits flow from the
 * view to the model. Each instance serves one edit text: the index given at construction picks
 * which field's text is read and which LiveData receives it.
 */
package app.databinding;

import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

public final class AddUserTextCallback implements androidx.databinding.InverseBindingListener {
    public final int index;

    public final AddUserFragmentBinding owner;

    public AddUserTextCallback(AddUserFragmentBinding delegate, int methodIndex) {
        this.index = methodIndex;

        this.owner = delegate;
    }

    @Override
    public final void onChange() {
        // Index 0 handles the user name field. Every other index, not only 1, falls through to the
        // mail address branch.
        switch (this.index) {
            case 0: {
                AddUserFragmentBinding obj = this.owner;
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(obj.userNameEditText);


                AddUserViewModel addUserViewModel = obj.viewModel;
                // Nothing is written while no view model is bound or its LiveData is null. The
                // cast below requires the field to hold a MutableLiveData.
                if (addUserViewModel != null) {

                    androidx.lifecycle.LiveData liveData = addUserViewModel.userName;
                    if (liveData != null) {

                        ((androidx.lifecycle.MutableLiveData) liveData).setValue(text);
                    }
                }
                return;
            }
            default: {
                AddUserFragmentBinding obj = this.owner;
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(obj.mailAddressEditText);


                AddUserViewModel addUserViewModel = obj.viewModel;
                if (addUserViewModel != null) {

                    androidx.lifecycle.LiveData liveData = addUserViewModel.mailAddress;
                    if (liveData != null) {

                        ((androidx.lifecycle.MutableLiveData) liveData).setValue(text);
                    }
                }
                return;
            }
        }
    }
}
