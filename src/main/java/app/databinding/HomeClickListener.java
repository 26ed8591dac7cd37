/*
 * Click handler that asks the bound home view model to refresh by setting its isRefreshing
 * LiveData to true.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

public final class HomeClickListener implements View.OnClickListener {
    public HomeViewModel viewModel;

    @Override
    public void onClick(View view) {
        HomeViewModel model = this.viewModel;
        // Throws NullPointerException when no view model has been assigned, before the view
        // argument is checked.
        model.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        model.isRefreshing.setValue(Boolean.TRUE);
    }
}
