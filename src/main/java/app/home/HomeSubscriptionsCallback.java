package app.home;

import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

import java.util.List;

import inventory.sync.PurchaseListCallback;

/**
 * Receives the account's subscription list after a server sync (app/ui/dispatch/DispatchRunnable kind 18; kind 12
 * here): the list goes to the home view model's errorEvent, which HomeObserver (kind 3) reads to show the due
 * trial notices; a failed request is recorded.
 */
public final class HomeSubscriptionsCallback implements PurchaseListCallback {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeSubscriptionsCallback(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List list) {
        viewModel.errorEvent.setValue(list);
    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.getCrashlytics().recordException(throwable);
    }
}
