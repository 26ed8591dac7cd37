/*
 * Click handler that passes TRUE to addUserRequested.k of the bound AddUserViewModel on each tap.
 * viewModel must be assigned before the first click.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

public final class AddUserSubmitListener implements View.OnClickListener
{
    public AddUserViewModel viewModel;

    @Override
    public void onClick(final View view) {
        final AddUserViewModel model = this.viewModel;
        model.addUserRequested.k(Boolean.TRUE);
    }
}
