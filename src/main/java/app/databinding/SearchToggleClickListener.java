package app.databinding;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.inventory.ui.SearchViewModel;

/**
 * The search form's filter button (InventoryEditBinding23.toggleButton): opens the search conditions
 * (showSearchConditions, which the screen observes); its word follows whether the query has conditions.
 */
public final class SearchToggleClickListener implements View.OnClickListener {
    public SearchViewModel viewModel;

    @Override
    public void onClick(View view) {
        viewModel.showSearchConditions.setValue(Boolean.TRUE);
    }
}
