/*
 * Handles a tap on the receiving details action sheet by switching on the menu tag, running the
 * matching action against ReceivingDetailsActivity and its ReceivingDetailsViewModel, and then
 * dismissing the sheet. Adding items, sharing and splitting refuse to run while the view model is
 * dirty and ask for a save first. Adding and splitting also stop when the network is unavailable.
 * Features that need an account check ask AccountManager and show the IncludedLayouts prompt when
 * the feature is off. Delete and mark-all-purchased only open a confirmation MessageDialog, and
 * its confirm listener does the work.
 */
package app.receive;

import app.dialog.MessageDialog;

import inventory.sync.DownloadPurchasePdfKt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;

import app.binding.AccountFeature;
import app.binding.AccountManager;
import layouts.IncludedLayouts;
import app.bravifen.ViewModelEffectRunner;
import inventorymanager.ui.util.ActivityUtils;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchasePdf;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan.GalreViaScanActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.Dispatchers;

public final class ReceivingActionMenuHandler extends Lambda implements Function2 {
    public final ReceivingDetailsActivity activity;

    public ReceivingActionMenuHandler(ReceivingDetailsActivity receivingDetailsActivity) {
        super(2);
        this.activity = receivingDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ActionSheet actionSheet = (ActionSheet) obj;
        ActionSheet.ActionMenu actionMenu = (ActionSheet.ActionMenu) obj2;
        Intrinsics.checkNotNullParameter(actionSheet, "sheet");
        Intrinsics.checkNotNullParameter(actionMenu, "menu");
        // A tag that matches no case runs no action and goes straight to the dismiss below.
        switch (actionMenu.tag) {
            case "add_purchase_item":
                int i10 = ReceivingDetailsActivity.DEFAULT_VALUE;
                // Only an explicit TRUE counts as dirty; a null isDirty lets the action go ahead.
                if (Intrinsics.areEqual(((ReceivingDetailsViewModel) this.activity.getViewModel()).isDirty.getValue(), Boolean.TRUE)) {
                    ReceivingDetailsActivity receivingDetailsActivity = this.activity;
                    String string8 = receivingDetailsActivity.getString(R.string.receiving_save_request_text);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    // The save request text is shown in an error dialog and the action ends here;
                    // it is not run again after the user saves.
                    receivingDetailsActivity.showErrorDialog(string8);
                } else {
                    // The analytics event is logged after the dirty check passes but before the
                    // network check, so it is recorded even when the device is offline.
                    InventoryManagerApplication.instance.logGeneralEvent("\u5165\u5eab\u8a73\u7d30\u306e\u7269\u54c1\u3092\u8ffd\u52a0\u30dc\u30bf\u30f3\u3092\u30bf\u30c3\u30d7", null);
                    ReceivingDetailsActivity receivingDetailsActivity2 = this.activity;
                    if (ActivityUtils.isNetworkUnavailable(receivingDetailsActivity2)) {
                        ActivityUtils.showNetworkError(receivingDetailsActivity2);
                    } else {
                        ReceivingDetailsActivity receivingDetailsActivity3 = this.activity;
                        // The activity's loadingDialog field holds the AccountManager used here;
                        // if it was never assigned, an uninitialized-property exception naming
                        // accountManager is thrown.
                        AccountManager accountManager = receivingDetailsActivity3.loadingDialog;
                        if (accountManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("accountManager");
                            throw null;
                        }
                        AccountFeature accountFeature = AccountFeature.InventoryAddCysaVelAndReceive;
                        if (accountManager.isFunctionAvailable(accountFeature)) {
                            // The add action sends the purchase from getPurchase as is, with
                            // EXTRA_PACKING_SLIP set to an explicit null.
                            Purchase purchase = ((ReceivingDetailsViewModel) this.activity.getViewModel()).getPurchase();
                            Intent intent2 = new Intent(this.activity, (Class<?>) InventoryAddCysaVelAndReceiveScanActivity.class);
                            intent2.addFlags(67108864);
                            intent2.putExtra("is_loading", true);
                            intent2.putExtra("EXTRA_PURCHASE", purchase);
                            intent2.putExtra("EXTRA_PACKING_SLIP", (Parcelable) null);
                            intent2.addFlags(67108864);
                            // The scan screen is started through firstLauncher, so its result
                            // comes back to the activity through that launcher.
                            receivingDetailsActivity3.firstLauncher.launch(intent2);
                        } else {
                            // With the InventoryAddCysaVelAndReceive feature off, nothing is
                            // launched and its prompt is shown instead.
                            new IncludedLayouts(receivingDetailsActivity3, accountFeature).show();
                        }
                    }
                }
                break;
            case "delete_purchase_data":
                // The dialog reads its title and button texts from these Bundle keys; confirming
                // calls ExecutorDialogListener, and no cancel or link listener is attached.
                Bundle bundle = new Bundle();
                String string9 = this.activity.getString(R.string.receiving_delete_title);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                bundle.putString("TITLE_KEY", string9);
                // The positive button text uses a numeric resource id, the same one the
                // mark-all-purchased dialog uses.
                String string10 = this.activity.getString(2131886869);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                ExecutorDialogListener executorDialogListener = new ExecutorDialogListener(this.activity);
                bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string10);
                String string11 = this.activity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", string11);
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.setArguments(bundle);
                messageDialog.confirmListener = executorDialogListener;
                messageDialog.cancelListener = null;
                messageDialog.linkListener = null;
                messageDialog.links = null;
                messageDialog.show(this.activity.getSupportFragmentManager(), null);
                break;
            case "scan_and_purchased":
                int i11 = ReceivingDetailsActivity.DEFAULT_VALUE;
                ReceivingDetailsActivity receivingDetailsActivity4 = this.activity;
                AccountManager accountManager2 = receivingDetailsActivity4.loadingDialog;
                if (accountManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountManager");
                    throw null;
                }
                AccountFeature accountFeature2 = AccountFeature.ReceiveAndDeliveryByScan;
                // This action has no dirty or network check; only the ReceiveAndDeliveryByScan
                // feature gates it.
                if (accountManager2.isFunctionAvailable(accountFeature2)) {
                    Intent intent3 = new Intent(this.activity, (Class<?>) GalreViaScanActivity.class);
                    intent3.addFlags(67108864);
                    // The scan screen gets the original purchase after preparePurchase, whereas
                    // add and split send the one from getPurchase.
                    Purchase originalPurchase = ((ReceivingDetailsViewModel) this.activity.getViewModel()).getOriginalPurchase();
                    ReceivingDetailsActivity receivingDetailsActivity5 = this.activity;
                    Purchase purchase2 = ReceivingDetailsViewModel.preparePurchase(originalPurchase, receivingDetailsActivity5);
                    intent3.putExtra("EXTRA_PURCHASE", purchase2);
                    // refreshLauncher must be registered before this tag is handled, otherwise an
                    // uninitialized-property exception naming scanToUpdateStatusLauncher is
                    // thrown.
                    ActivityResultLauncher activityResultLauncher = this.activity.refreshLauncher;
                    if (activityResultLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("scanToUpdateStatusLauncher");
                        throw null;
                    }
                    activityResultLauncher.launch(intent3);
                } else {
                    new IncludedLayouts(receivingDetailsActivity4, accountFeature2).show();
                }
                break;
            case "share_purchase_data":
                int i12 = ReceivingDetailsActivity.DEFAULT_VALUE;
                if (Intrinsics.areEqual(((ReceivingDetailsViewModel) this.activity.getViewModel()).isDirty.getValue(), Boolean.TRUE)) {
                    ReceivingDetailsActivity receivingDetailsActivity6 = this.activity;
                    String string12 = receivingDetailsActivity6.getString(R.string.receiving_save_request_text);
                    Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                    receivingDetailsActivity6.showErrorDialog(string12);
                } else {
                    // As with add, the event is logged only after the dirty check passes.
                    InventoryManagerApplication.instance.logGeneralEvent("\u5165\u5eab\u8a73\u7d30\u306eSNS\u3084\u30e1\u30fc\u30eb\u3067\u9023\u7d61\u3059\u308b\u30dc\u30bf\u30f3\u3092\u30bf\u30c3\u30d7", null);
                    ReceivingDetailsViewModel receivingDetailsViewModel = (ReceivingDetailsViewModel) this.activity.getViewModel();
                    String num = receivingDetailsViewModel.getPurchase().getNum();
                    // A purchase with no number skips PDF creation entirely; nothing else happens
                    // and the sheet is just dismissed.
                    if (num != null) {
                        // postValue hands the true value to the main thread, so observers may see
                        // it after this method has returned and the flow has been launched.
                        receivingDetailsViewModel.isPdfGenerating.postValue(Boolean.TRUE);
                        String purchaseId = String.valueOf(receivingDetailsViewModel.getPurchase().getId());
                        String etc = receivingDetailsViewModel.getPurchase().getEtc();
                        // The label strings come from the application context, not the activity.
                        String string16 = InventoryManagerApplication.appContext.getString(2131886878);
                        String string17 = InventoryManagerApplication.appContext.getString(2131886645);
                        String string18 = InventoryManagerApplication.appContext.getString(2131886965);
                        String string19 = InventoryManagerApplication.appContext.getString(2131886775);
                        Intrinsics.checkNotNull(string17);
                        Intrinsics.checkNotNull(string19);
                        Intrinsics.checkNotNull(string16);
                        Intrinsics.checkNotNull(string18);
                        // The labels are passed in the order string17, string19, string16,
                        // string18, not in the order they were fetched; each one was first checked
                        // non-null.
                        PurchasePdf purchasePdf = new PurchasePdf(purchaseId, num, etc, string17, string19, string16, string18);
                        receivingDetailsViewModel.repository.getClass();
                        // Build the PDF, hand it to the share step, recover from errors, then collect in the view model scope
                        Flow pdfDownload = DownloadPurchasePdfKt.downloadPurchasePdf(purchasePdf);
                        // Through onEach, SavePurchaseOrderPdf runs for each value the download
                        // emits; it holds the purchase number and the view model.
                        SavePurchaseOrderPdf purchasePdfHandler = new SavePurchaseOrderPdf(num, receivingDetailsViewModel, null);
                        Flow handledFlow = FlowKt.onEach(pdfDownload, purchasePdfHandler);
                        ViewModelEffectRunner errorHandler = new ViewModelEffectRunner(receivingDetailsViewModel, null, 2);
                        // catchErrors sends failures from the download and save steps to
                        // ViewModelEffectRunner, and flowOn then moves all of that upstream work
                        // onto the IO dispatcher.
                        Flow dispatchedFlow = FlowKt.flowOn(PurchasePdfFlow.catchErrors(handledFlow, errorHandler), Dispatchers.getIO());
                        // launchIn starts collecting in the view model scope, so the work is
                        // cancelled when the view model is cleared.
                        FlowKt.launchIn(dispatchedFlow, ViewModelKt.getViewModelScope(receivingDetailsViewModel));
                    }
                }
                break;
            case "split_purchase_data":
                int i13 = ReceivingDetailsActivity.DEFAULT_VALUE;
                if (Intrinsics.areEqual(((ReceivingDetailsViewModel) this.activity.getViewModel()).isDirty.getValue(), Boolean.TRUE)) {
                    ReceivingDetailsActivity receivingDetailsActivity7 = this.activity;
                    String string13 = receivingDetailsActivity7.getString(R.string.receiving_save_request_text);
                    Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                    receivingDetailsActivity7.showErrorDialog(string13);
                } else {
                    InventoryManagerApplication.instance.logGeneralEvent("\u5165\u5eab\u8a73\u7d30\u306e\u5165\u5eab\u30c7\u30fc\u30bf\u3092\u5206\u5272\u30dc\u30bf\u30f3\u3092\u30bf\u30c3\u30d7", null);
                    ReceivingDetailsActivity receivingDetailsActivity8 = this.activity;
                    if (ActivityUtils.isNetworkUnavailable(receivingDetailsActivity8)) {
                        ActivityUtils.showNetworkError(receivingDetailsActivity8);
                    } else {
                        // Split sends getPurchase after preparePurchase, the same helper the scan
                        // action applies to the original purchase.
                        Purchase purchase3 = ((ReceivingDetailsViewModel) this.activity.getViewModel()).getPurchase();
                        ReceivingDetailsActivity receivingDetailsActivity9 = this.activity;
                        Purchase purchase4 = ReceivingDetailsViewModel.preparePurchase(purchase3, receivingDetailsActivity9);
                        // The view model's isLoaded flag goes to the split screen under the
                        // has_variant_enabled_item key.
                        boolean z2 = ((ReceivingDetailsViewModel) this.activity.getViewModel()).isLoaded;
                        Intent intent4 = new Intent(this.activity, (Class<?>) CysaVelAndReceiveSplitSelectActivity.class);
                        intent4.putExtra("is_loading", true);
                        intent4.putExtra("EXTRA_PURCHASE", purchase4);
                        intent4.putExtra("EXTRA_PACKING_SLIP", (Parcelable) null);
                        intent4.putExtra("has_variant_enabled_item", z2);
                        intent4.addFlags(67108864);
                        // Results come back through secondLauncher, whereas add uses firstLauncher
                        // and scan uses refreshLauncher.
                        this.activity.secondLauncher.launch(intent4);
                    }
                }
                break;
            case "all_data_status_change_to_purchased":
                // Unlike delete, this dialog sets no negative button text; confirming calls
                // PurchaseStatusDialogListener.
                Bundle bundle2 = new Bundle();
                String string14 = this.activity.getString(R.string.receiving_all_purchased_title);
                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                bundle2.putString("TITLE_KEY", string14);
                String string15 = this.activity.getString(2131886869);
                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                PurchaseStatusDialogListener purchaseStatusDialogListener = new PurchaseStatusDialogListener(this.activity);
                bundle2.putString("POSITIVE_BUTTON_TEXT_KEY", string15);
                MessageDialog messageDialog2 = new MessageDialog();
                messageDialog2.setArguments(bundle2);
                messageDialog2.confirmListener = purchaseStatusDialogListener;
                messageDialog2.cancelListener = null;
                messageDialog2.linkListener = null;
                messageDialog2.links = null;
                messageDialog2.show(this.activity.getSupportFragmentManager(), null);
                break;
        }
        // The sheet is dismissed for every tag, including ones that only opened a dialog, were
        // blocked by a check or matched no case.
        actionSheet.dismiss();
        return Unit.INSTANCE;
    }
}
