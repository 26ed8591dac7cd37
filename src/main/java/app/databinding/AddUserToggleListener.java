/*
 * Click handler that flips the bound AddUserViewModel's listVisible value on each tap. The
 * LiveData is cast to MutableLiveData to write it, so the field must hold a mutable instance.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

public final class AddUserToggleListener implements View.OnClickListener
{
    public AddUserViewModel viewModel;

    @Override
    public void onClick(final View view) {
        final AddUserViewModel model = this.viewModel;
        final androidx.lifecycle.LiveData listVisible = model.listVisible;
        // A null value counts as hidden, so the first tap on an unset listVisible writes TRUE.
        final Boolean visible = (Boolean) listVisible.getValue();
        ((androidx.lifecycle.MutableLiveData) listVisible).setValue(visible != null ? Boolean.valueOf(!visible.booleanValue()) : Boolean.TRUE);
    }
}
