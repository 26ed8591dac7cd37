/*
 * Handles a tap on an action-sheet entry of the packing-slip details screen by dispatching on the
 * entry's tag to one of five actions: scan-and-deliver, delete the slip, add items, split the
 * slip, or mark every item delivered. The launching actions check feature availability and fall
 * back to the restriction layout; add and split also refuse while the view model has unsaved edits
 * and stop when the operation is restricted. Delete and mark-delivered only open a confirmation
 * MessageDialog whose positive listener does the work. The sheet is dismissed after every tap,
 * matched or not.
 */
package app.packingslip;

import app.binding.AccountFeature;
import app.binding.AccountManager;
import app.dialog.MessageDialog;
import layouts.IncludedLayouts;
import inventorymanager.ui.util.ActivityUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity;
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackingSlipActionMenuHandler extends Lambda implements Function2 {
    public final CysaVelDetailsActivity activity;

    public PackingSlipActionMenuHandler(CysaVelDetailsActivity cysaVelDetailsActivity) {
        super(2);
        this.activity = cysaVelDetailsActivity;
    }

    @Override
    public final Object invoke(Object actionSheet, Object actionMenu) {
        ActionSheet sheet = (ActionSheet) actionSheet;
        ActionSheet.ActionMenu menu = (ActionSheet.ActionMenu) actionMenu;
        String str = menu.tag;
        // Switching on the tag's hashCode and then confirming with equals is the usual
        // string-switch form. The equals check guards against a different tag that shares the
        // hash, and an unknown tag falls through to dismissing the sheet.
        int hashCode = str.hashCode();
        CysaVelDetailsActivity detailsActivity = this.activity;
        switch (hashCode) {
            case -718033446:
                if (str.equals("scan_and_delivered")) {
                    // This uses the activity's own AccountManager; the item delete handler instead
                    // builds a new one from the adapter context.
                    AccountManager accountManager = detailsActivity.accountManager;
                    AccountFeature feature = AccountFeature.ReceiveAndDeliveryByScan;
                    if (accountManager.isFunctionAvailable(feature)) {
                        Intent intent = new Intent(detailsActivity, ZenbeRelScanActivity.class);
                        intent.addFlags(67108864);
                        // The scan screen receives the original slip after prepareForExtra, not
                        // the edited copy, and its result comes back through firstLauncher.
                        intent.putExtra("EXTRA_PACKING_SLIP",
                                CysaVelDetailsViewModel.prepareForExtra(
                                        ((CysaVelDetailsViewModel) detailsActivity.getViewModel()).getOriginalPackingSlip(),
                                        detailsActivity));
                        detailsActivity.firstLauncher.launch(intent);
                        break;
                    }
                    // Reached only when the feature is unavailable; the scan screen is not
                    // started.
                    new IncludedLayouts(detailsActivity, feature).show();
                    break;
                }
                break;
            case -87019489:
                if (str.equals("delete_packing_slip_data")) {
                    // The dialog carries a title, positive text and negative text. Confirming runs
                    // DeletePackingSlipListener, which starts the deletion on a single-thread
                    // executor. No listener is attached to the negative, neutral or dismiss
                    // events.
                    Bundle bundle = new Bundle();
                    String title = detailsActivity.getString(2131886303);
                    bundle.putString("TITLE_KEY", title);
                    String positiveText = detailsActivity.getString(2131886869);
                    DeletePackingSlipListener listener = new DeletePackingSlipListener(detailsActivity);
                    bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText);
                    String negativeText = detailsActivity.getString(2131886240);
                    bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText);
                    MessageDialog dialog = new MessageDialog();
                    dialog.setArguments(bundle);
                    dialog.positiveListener = listener;
                    dialog.negativeListener = null;
                    dialog.neutralListener = null;
                    dialog.dismissListener = null;
                    dialog.show(detailsActivity.getSupportFragmentManager(), null);
                    break;
                }
                break;
            case 168595861:
                if (str.equals("add_packing_slip_data")) {
                    // unsaved changes have to be saved first
                    if (Intrinsics.areEqual(((CysaVelDetailsViewModel) detailsActivity.getViewModel()).isEdited.getValue(), Boolean.TRUE)) {
                        // Reached only when isEdited is exactly TRUE; areEqual treats null as not
                        // edited, so a view model with no value yet lets the action continue. Here
                        // the message is shown and nothing is launched.
                        String message = detailsActivity.getString(2131887947);
                        detailsActivity.showMessage(message);
                        break;
                    }
                    // The analytics event is logged after the unsaved-edit check but before the
                    // restriction and feature checks, so it is recorded even when those later
                    // checks block the action.
                    InventoryManagerApplication.analytics.logEvent("\u51fa\u5eab\u8a73\u7d30\u306e\u7269\u54c1\u3092\u8ffd\u52a0\u30dc\u30bf\u30f3\u3092\u30bf\u30c3\u30d7",
                            null);
                    if (ActivityUtils.isOperationRestricted(detailsActivity)) {
                        ActivityUtils.showOperationRestrictedMessage(detailsActivity);
                        break;
                    }
                    AccountManager accountManager = detailsActivity.accountManager;
                    AccountFeature feature = AccountFeature.InventoryAddCysaVelAndReceive;
                    if (accountManager.isFunctionAvailable(feature)) {
                        // Unlike the split action, the edited slip is passed without
                        // prepareForExtra and the purchase extra is explicitly null; the result
                        // returns through approvalLauncher.
                        PackingSlip slip = ((CysaVelDetailsViewModel) detailsActivity.getViewModel()).getEditedPackingSlip();
                        Intent intent = new Intent(detailsActivity, InventoryAddCysaVelAndReceiveScanActivity.class);
                        intent.addFlags(67108864);
                        intent.putExtra("is_loading", false);
                        intent.putExtra("EXTRA_PURCHASE", (Parcelable) null);
                        intent.putExtra("EXTRA_PACKING_SLIP", slip);
                        intent.addFlags(67108864);
                        detailsActivity.approvalLauncher.launch(intent);
                        break;
                    }
                    new IncludedLayouts(detailsActivity, feature).show();
                    break;
                }
                break;
            case 607643598:
                if (str.equals("split_packing_slip_data")) {
                    // unsaved changes have to be saved first
                    if (Intrinsics.areEqual(((CysaVelDetailsViewModel) detailsActivity.getViewModel()).isEdited.getValue(), Boolean.TRUE)) {
                        String message = detailsActivity.getString(2131887947);
                        detailsActivity.showMessage(message);
                        break;
                    }
                    InventoryManagerApplication.analytics.logEvent("\u51fa\u5eab\u8a73\u7d30\u306e\u5165\u5eab\u30c7\u30fc\u30bf\u3092\u5206\u5272\u30dc\u30bf\u30f3\u3092\u30bf\u30c3\u30d7",
                            null);
                    if (ActivityUtils.isOperationRestricted(detailsActivity)) {
                        ActivityUtils.showOperationRestrictedMessage(detailsActivity);
                        break;
                    }
                    // Split checks no feature flag; it only needs no unsaved edits and no
                    // operation restriction. The view model's hasVariantEnabledItem flag travels
                    // with the prepared edited slip, and the result comes back via editLauncher.
                    PackingSlip slip = CysaVelDetailsViewModel.prepareForExtra(
                            ((CysaVelDetailsViewModel) detailsActivity.getViewModel()).getEditedPackingSlip(),
                            detailsActivity);
                    boolean hasVariantEnabledItem = ((CysaVelDetailsViewModel) detailsActivity.getViewModel()).hasVariantEnabledItem;
                    Intent intent = new Intent(detailsActivity, CysaVelAndReceiveSplitSelectActivity.class);
                    intent.putExtra("is_loading", false);
                    intent.putExtra("EXTRA_PURCHASE", (Parcelable) null);
                    intent.putExtra("EXTRA_PACKING_SLIP", slip);
                    intent.putExtra("has_variant_enabled_item", hasVariantEnabledItem);
                    intent.addFlags(67108864);
                    detailsActivity.editLauncher.launch(intent);
                    break;
                }
                break;
            case 1171441465:
                if (str.equals("all_data_status_change_to_delivered")) {
                    // Only the title and positive text go into the bundle, with no negative-button
                    // text. Confirming runs StatusToDeliveredListener against the activity's view
                    // model.
                    Bundle bundle = new Bundle();
                    String title = detailsActivity.getString(2131886301);
                    bundle.putString("TITLE_KEY", title);
                    String positiveText = detailsActivity.getString(2131886869);
                    StatusToDeliveredListener listener = new StatusToDeliveredListener(detailsActivity);
                    bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText);
                    MessageDialog dialog = new MessageDialog();
                    dialog.setArguments(bundle);
                    dialog.positiveListener = listener;
                    dialog.negativeListener = null;
                    dialog.neutralListener = null;
                    dialog.dismissListener = null;
                    dialog.show(detailsActivity.getSupportFragmentManager(), null);
                    break;
                }
                break;
        }
        // This runs for every tag, including unknown ones and paths that only showed a message.
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
