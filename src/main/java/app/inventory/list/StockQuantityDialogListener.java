/*
 * Applies a confirmed quantity change from QuantityDifferenceDialog to one stock shown in the
 * inventory list. It saves the dialog's input mode as a preference and sets the stock's new
 * quantity. It then saves the stock with a relative-update transaction, shows a success toast and
 * reloads the list. Dialogs of any other type are ignored.
 */
package app.inventory.list;

import androidx.fragment.app.DialogFragment;

import app.device.AppUtils;

import preferences.AppPreferences;

import app.dialog.FragmentActionListener;
import app.dialog.QuantityDifferenceDialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;

import io.github.muddz.styleabletoast.StyleableToast;

public final class StockQuantityDialogListener implements FragmentActionListener {

    public final InventoryListActivity activity;
    public final Stock stock;

    public StockQuantityDialogListener(InventoryListActivity inventoryListActivity, Stock stock) {
        this.activity = inventoryListActivity;
        this.stock = stock;
    }

    @Override
    public final void onAction(DialogFragment appDialog) {
        Intrinsics.checkNotNullParameter(appDialog, "dialog");

        if (appDialog instanceof QuantityDifferenceDialog) {
            QuantityDifferenceDialog quantityDialog = (QuantityDifferenceDialog) appDialog;

            // The dialog's input mode is stored under SP_KEY_QUANTITY_INPUT_SETTING, and apply
            // writes it in the background.
            boolean isQuantityInput = quantityDialog.useQuantityInput;

            InventoryListActivity activity = this.activity;
            SharedPreferences.Editor edit = AppPreferences.getPreferences(activity).edit();
            edit.putBoolean("SP_KEY_QUANTITY_INPUT_SETTING", isQuantityInput);
            edit.apply();

            // The dialog's currentQuantity is formatted into the string form that setQuantity
            // takes.
            String newQuantity = AppUtils.formatNumber(quantityDialog.currentQuantity);

            Stock stock = this.stock;
            stock.setQuantity(newQuantity);

            InventoryTransactionOperation.Companion companion = InventoryTransactionOperation.Companion;
            String quantityBefore = AppUtils.formatNumber(stock.mQuantityBefore);
            Intrinsics.checkNotNullExpressionValue(quantityBefore, "mQuantityBefore");

            String formattedQuantity = stock.formatQuantityForInput();
            Intrinsics.checkNotNullExpressionValue(formattedQuantity, "formatQuantityForInput(...)");

            // The operation pairs the earlier quantity, mQuantityBefore, with the input-formatted
            // quantity read after setQuantity.
            InventoryTransactionOperation initForInventoriesUpdateRelative =
                    companion.initForInventoriesUpdateRelative(quantityBefore, formattedQuantity);

            // Saving happens before the success toast and the list reload.
            stock.saveWithInventoryTransaction(activity, initForInventoriesUpdateRelative, "");

            String string = activity.getString(R.string.stock_update_message_success);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

            StyleableToast.makeText(activity, string, 0, R.style.SuccessToast).show();

            int i = InventoryListActivity.REQUEST_CODE;
            // Reloading refreshes the list after the change.
            activity.reloadList();
        }
    }
}
