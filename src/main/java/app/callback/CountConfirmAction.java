package app.callback;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import api.ApiClient;
import app.dialog.ScreenCallbacks;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * OK of the packing slip details' "delete this item" confirmation (CysaVelDetailsCallbacks kind
 * 13, built with the screen and the item id): the item (a delivery on the server) is deleted,
 * then the slip is loaded again so the list shows what the server holds, as after a saved edit
 * (so Back tells the slip list to reload). Nothing is sent while
 * the view model is not ready.
 */
public final class CountConfirmAction implements ScreenCallbacks {
    public final int kind;
    public final CysaVelDetailsActivity activity;
    public final Integer itemId;

    public CountConfirmAction(int kind, CysaVelDetailsActivity activity, Integer itemId) {
        this.kind = kind;
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public void onConfirm() {
        CysaVelDetailsViewModel viewModel = (CysaVelDetailsViewModel) activity.getViewModel();
        if (itemId == null || !viewModel.checkReady()) {
            return;
        }
        viewModel.busy.postValue(Boolean.TRUE);
        Disposable request = ApiClient.create("").deleteDelivery(String.valueOf(itemId.intValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    viewModel.busy.setValue(Boolean.FALSE);
                    viewModel.save(activity, true);
                }, error -> {
                    viewModel.busy.setValue(Boolean.FALSE);
                    viewModel.handleError(error);
                });
        viewModel.subscriptions.add(request);
    }
}
