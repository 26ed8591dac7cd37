/*
 * Two-way binding callback that copies text typed into an add-user form back into the view model.
 * FIELD_ID picks the field: 0 reads nameInput into nameData, and any other id reads secondInput
 * into secondData.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.InverseBindingListener;
import ui.view.effects.BindingAdapters;

import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

public final class UserFieldCallback implements InverseBindingListener {
        public final int FIELD_ID;
        /**
         * The binding whose input views and view model are read on each change.
         */
        public final AddUserFragmentBinding owner;

        public UserFieldCallback(AddUserFragmentBinding owner, int id) {
            this.FIELD_ID = id;
            this.owner = owner;
        }

        @Override
        public final void onChange() {
            // Only 0 is matched; every other id, not just 1, takes the default branch.
            switch (FIELD_ID) {
                case 0: {
                    AddUserFragmentBinding binding = owner;
                    String text = BindingAdapters.getTextString(binding.nameInput);
                    AddUserViewModel viewModel = binding.viewModel;
                    // With no view model or no LiveData, the typed text is dropped and nothing is
                    // written.
                    if (viewModel != null) {
                        MutableLiveData<String> nameData = viewModel.nameData;
                        if (nameData != null) {
                            nameData.setValue(text);
                        }
                    }
                    return;
                }
                default: {
                    AddUserFragmentBinding binding = owner;
                    String text = BindingAdapters.getTextString(binding.secondInput);
                    AddUserViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData<String> secondData = viewModel.secondData;
                        if (secondData != null) {
                            secondData.setValue(text);
                        }
                    }
                    return;
                }
            }
        }
    }
