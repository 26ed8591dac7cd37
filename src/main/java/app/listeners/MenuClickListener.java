package app.listeners;

import android.database.Cursor;

import app.inventory.ui.SearchViewModel;

import inventory.sync.QueryCallback;

/**
 * Receives the cursor of a stock search for the view model: the cursor goes to pendingCursor,
 * where the screen swaps it in; loading ends either way.
 */
public final class MenuClickListener implements QueryCallback, app.dialog.ScreenCallbacks {
    public final SearchViewModel viewModel;

    /**
     * The stocktake variant list whose menu confirmation this listener answers
     * (StocktakeWorkVariantListBinder kind 7); null for the search callback.
     */
    public final com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity activity;

    public MenuClickListener(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        this.activity = null;
    }

    public MenuClickListener(com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity activity) {
        this.viewModel = null;
        this.activity = activity;
    }

    /** The variant list's confirm dialog was accepted: every variant of the item is marked counted. */
    @Override
    public void onConfirm() {
        if (activity != null) {
            app.stocktake.variant.BulkStockedAction.markAllStocked(
                    (com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel) activity.getViewModel());
        }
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
