package app.inventory.bravifen;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.cysavel.PackingSlipCallback;
import com.norvirix.twics.inventorymanager.R;

/**
 * The result of the packing slip the scan screen creates from its loading list
 * (BraviFenSubmitAction). Success logs the "shipped data registered" event with whether any stock
 * carried a unit price and an estimated date (as PurchaseResultHandler does for purchases);
 * failure is recorded and, for errors outside an HTTP answer, shown in the screen's error dialog
 * (timeout, network, other).
 */
public final class PackingSlipResponseHandler implements PackingSlipCallback {
    public final BraviFenActivity activity;

    public PackingSlipResponseHandler(BraviFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ArrayList<LoadingStock> list = activity.loadingStocks;
        boolean hasUnitPrice = false;
        boolean hasEstimatedDate = false;
        if (list != null) {
            for (LoadingStock stock : list) {
                hasUnitPrice |= stock.mUnitPrice != null;
                hasEstimatedDate |= stock.mEstimatedPurchaseDeliveryDate != null;
            }
        }
        InventoryManagerApplication.instance.logGeneralEventWithOptions("出庫データ登録完了", PackingSlipStatus.DELIVERED.getValue(),
                new String[]{hasUnitPrice ? "単価あり" : "単価なし", hasEstimatedDate ? "予定日あり" : "予定日なし"});
    }

    @Override
    public void onFailure(Throwable error) {
        try {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error);
        } catch (IllegalStateException ignored) {
            // Crashlytics not set up: the error is still shown below.
        }
        if (error instanceof retrofit2.HttpException) {
            return;
        }
        int messageRes = error instanceof SocketTimeoutException ? R.string.bravi_fen : error instanceof IOException ? R.string.lorre_lix_message : R.string.bravi_fen_2;
        activity.showErrorDialog(activity.getString(messageRes));
    }
}
