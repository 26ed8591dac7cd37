package app.databinding;

import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

/**
 * Copies the text of one of the two inputs into the matching value of the view model.
 */
public final class AddUserTextSetter implements r2.f_2 {
    public final int id;
    public final AddUserTarget target;

    public AddUserTextSetter(AddUserTarget addUserTarget, int id) {
        this.id = id;
        this.target = addUserTarget;
    }

    @Override
    public final void r() {
        androidx.lifecycle.I_2 mutableLiveData;
        androidx.lifecycle.I_2 mutableLiveData2;
        switch (this.id) {
            case 0: {
                AddUserBindingBase binding = this.target;
                String text = F.i.x(binding.firstInput);
                AddUserViewModel addUserViewModel3 = binding.viewModel;
                // With no view model or no live data the text is dropped without error.
                if (addUserViewModel3 != null && (mutableLiveData2 = addUserViewModel3.firstInputText) != null) {
                    mutableLiveData2.k(text);
                    return;
                }
                return;
            }
            default: {
                AddUserBindingBase binding = this.target;
                String text2 = F.i.x(binding.secondInput);
                AddUserViewModel addUserViewModel4 = binding.viewModel;
                if (addUserViewModel4 != null && (mutableLiveData = addUserViewModel4.secondInputText) != null) {
                    mutableLiveData.k(text2);
                    return;
                }
                return;
            }
        }
    }
}
