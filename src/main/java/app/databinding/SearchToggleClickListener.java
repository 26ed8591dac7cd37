package app.databinding;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.inventory.ui.SearchViewModel;

/**
 * The search form's toggle button (InventoryEditBinding23.toggleButton): shows or hides the search
 * conditions; a null state counts as hidden.
 */
public final class SearchToggleClickListener implements View.OnClickListener {
    public SearchViewModel viewModel;

    @Override
    public void onClick(View view) {
        MutableLiveData toggled = viewModel.isToggled;
        toggled.setValue(!Boolean.TRUE.equals(toggled.getValue()));
    }
}
