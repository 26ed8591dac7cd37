/*
 * Copies text typed into one of the owner binding's inputs back into the matching LiveData of its
 * add-user view model, as the reverse half of a two-way text binding. The callbackId chosen at
 * construction decides which input and which LiveData an instance serves.
 */
package app.databinding;

import ui.view.effects.BindingAdapters;
import androidx.lifecycle.LiveData;
import androidx.databinding.InverseBindingListener;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

public final class AddUserCallback implements InverseBindingListener {
    public final int callbackId;
    public final AddUserFragmentBinding owner;

    public AddUserCallback(AddUserFragmentBinding addUserFragmentBinding, int callbackId) {
        this.callbackId = callbackId;
        this.owner = addUserFragmentBinding;
    }

    @Override
    public final void onChange() {
        // Id 0 serves the name input; every other id, not only 1, takes the default branch and
        // serves the secondary input.
        switch (this.callbackId) {
            case 0:
                AddUserBinding addUserBinding = this.owner;
                String nameText = BindingAdapters.getTextString(addUserBinding.nameInput);
                AddUserViewModel addUserViewModel = addUserBinding.viewModel;
                // With no view model, or with a null LiveData, the text just read from the view is
                // dropped and nothing is written.
                if (addUserViewModel != null) {
                    LiveData nameValue = addUserViewModel.nameValue;
                    if (nameValue != null) {
                        ((androidx.lifecycle.MutableLiveData) nameValue).setValue(nameText);
                        return;
                    }
                    return;
                }
                return;
            default:
                AddUserBinding addUserBinding2 = this.owner;
                String secondaryText = BindingAdapters.getTextString(addUserBinding2.secondaryInput);
                AddUserViewModel addUserViewModel2 = addUserBinding2.viewModel;
                if (addUserViewModel2 != null) {
                    LiveData secondaryValue = addUserViewModel2.secondaryValue;
                    if (secondaryValue != null) {
                        ((androidx.lifecycle.MutableLiveData) secondaryValue).setValue(secondaryText);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
