package wrappers;

import java.util.ArrayList;
import java.util.List;

import app.cysavel.PagedLoadListener;
import app.purchase.PurchaseViewModel;

/**
 * The purchase list's "load more" listener (kind 14, the only kind built): app/ui/dispatch/
 * DispatchRunnable kind 17 passes it to PurchaseLoader.fetchPurchases for the page after the
 * purchases already shown. The loaded page is appended to the view model's list and busy is
 * cleared; a failed load clears busy and goes to the view model's error handling.
 */
public final class ImageBinder implements PagedLoadListener {
    public final Object owner;
    public final int kind;

    public ImageBinder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLoaded(List cysaVel, Boolean completed) {
        PurchaseViewModel viewModel = (PurchaseViewModel) this.owner;
        ArrayList purchases = new ArrayList();
        List current = viewModel.purchases.getValue();
        if (current != null) {
            purchases.addAll(current);
        }
        if (cysaVel != null) {
            purchases.addAll(cysaVel);
        }
        viewModel.busy.postValue(Boolean.FALSE);
        // A full page keeps the load-more row; a shorter one was the last.
        if (completed != null) viewModel.initialized = completed;
        viewModel.purchases.postValue(purchases);
    }

    @Override
    public void onError(Throwable error) {
        PurchaseViewModel viewModel = (PurchaseViewModel) this.owner;
        viewModel.busy.postValue(Boolean.FALSE);
        if (error != null) {
            viewModel.handleError(error);
        }
    }
}
