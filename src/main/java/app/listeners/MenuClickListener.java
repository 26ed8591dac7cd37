package app.listeners;

import android.database.Cursor;

import app.inventory.ui.SearchViewModel;

import inventory.sync.QueryCallback;

/**
 * Receives the cursor of a stock search for the view model: the cursor goes to pendingCursor,
 * where the screen swaps it in; loading ends either way.
 */
public final class MenuClickListener implements QueryCallback {
    public final SearchViewModel viewModel;

    public MenuClickListener(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Cursor cursor) {
        this.viewModel.isEmpty.postValue(Boolean.valueOf(cursor.getCount() == 0));
        this.viewModel.pendingCursor.postValue(cursor);
        this.viewModel.isLoading.postValue(Boolean.FALSE);
    }

    @Override
    public void onError(Throwable throwable) {
        this.viewModel.isLoading.postValue(Boolean.FALSE);
    }
}
