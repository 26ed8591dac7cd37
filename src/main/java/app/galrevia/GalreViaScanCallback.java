/*
 * Serves all the loading check scan activity's callbacks from one class, and the kind fixed at
 * construction decides how invoke reads its argument. The option toggles flip a stored preference
 * and mirror it on the binding's icon. Quantity confirmation writes into the view model's scanned
 * quantity map. Finishing compares that map with each unpurchased item's ordered quantity and
 * returns the ids that match. The list and settings screens start through the activity's
 * launchers, and every path that reads the purchase or the map needs setPurchaseData to have run,
 * or the getters throw.
 */
package app.galrevia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.barcodescanning.BarcodeScanningFragment;
import app.databinding.ScanOptionsBinding;
import app.dialog.BarcodeHelpDialog;
import app.dialog.MessageDialog;
import preferences.AppPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListActivity;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan.GalreViaScanActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;

import io.github.muddz.styleabletoast.StyleableToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Callbacks for the loading check scan screen, selected by kind: 0 left option toggle, 1 right option toggle,
 * 2 confirm quantity, 3 finish, 4 open list, 5 settings dialog result, others menu item.
 */
public final class GalreViaScanCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final GalreViaScanActivity activity;

    public GalreViaScanCallback(GalreViaScanActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg) {
        Unit result = Unit.INSTANCE;
        GalreViaScanActivity activity = this.activity;
        switch(this.kind) {
            case 0: {

                Boolean shouldProceed = (Boolean)arg;
                // The new value is the negation of the stored one. It is saved first and then
                // applied to the scanner and the icon, so both show what was written.
                boolean leftEnabled = !AppPreferences.isLeftOptionEnabled(activity);
                AppPreferences.setLeftOptionEnabled(activity, leftEnabled);
                FragmentManager fragmentManager = activity.s0();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                // The scanner fragment is found by its simple class name as tag. When it is
                // absent, only the preference and the icon change.
                BarcodeScanningFragment scanner = (BarcodeScanningFragment)fragmentManager.findFragmentByTag(BarcodeScanningFragment.class.getSimpleName());
                if (scanner != null) {
                    scanner.updateCameraState();
                }

                ScanOptionsBinding binding = activity.binding;
                // A null binding throws the uninitialized property error, and the flipped
                // preference stays saved.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.leftIcon.setToggle(leftEnabled);

                return result;
            }
            case 1: {

                Boolean shouldProceed = (Boolean)arg;
                // Same flip as kind 0, but no scanner fragment is told about the change.
                boolean rightEnabled = !AppPreferences.isRightOptionEnabled(activity);
                AppPreferences.setRightOptionEnabled(activity, rightEnabled);
                ScanOptionsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.rightIcon.setToggle(rightEnabled);

                return result;
            }
            case 2: {

                Boolean shouldProceed = (Boolean)arg;
                Intrinsics.checkNotNull(shouldProceed);
                // FALSE does nothing, and a null argument has already failed the check above.
                if (shouldProceed) {
                    int TRACKING_PARAM_ID = GalreViaScanActivity.DEFAULT_CODE;

                    GalreViaScanViewModel viewModel2 = (GalreViaScanViewModel)activity.getViewModel();
                    // A selected item that is already purchased is refused with a toast, and the
                    // quantity map is left unchanged.
                    if (viewModel2.scannedCode.getValue() != null && viewModel2.selectedItem.getValue() != null) {
                        PurchaseItem selected = viewModel2.selectedItem.getValue();
                        if (selected != null && selected.isPurchased()) {
                            String title = activity.getString(2131887026);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            StyleableToast toast = new StyleableToast(activity);
                            toast.k0 = false;
                            toast.n0 = title;
                            toast.h0 = 0;
                            toast.i0 = 2131952509;
                            toast.a();
                            return result;
                        }
                    }

                    // Recording needs both a scanned stock and a selected item; otherwise nothing
                    // is written and the dialog flag keeps its value.
                    viewModel2 = (GalreViaScanViewModel)activity.getViewModel();
                    if (viewModel2.scannedCode.getValue() != null && viewModel2.selectedItem.getValue() != null) {
                        Map quantityMap = viewModel2.getScannedLoadingQuantityMap();
                        Object selectedValue = viewModel2.selectedItem.getValue();
                        Intrinsics.checkNotNull(selectedValue);
                        Integer itemId = ((PurchaseItem)selectedValue).getId();
                        BigDecimal quantity = viewModel2.enteredQuantity.getValue();
                        // A null entered quantity is stored as zero, so the item still counts as
                        // scanned.
                        if (quantity == null) {
                            quantity = BigDecimal.ZERO;
                        }

                        Intrinsics.checkNotNull(quantity);
                        // put replaces any earlier quantity for the same id, and scannedCount
                        // counts distinct ids. For example, entries for ids 4, 4 and 9 give a
                        // count of 2, and id 4 keeps its last quantity.
                        quantityMap.put(itemId, quantity);
                        viewModel2.isQuantityDialogShown.setValue(Boolean.FALSE);
                        viewModel2.scannedCount.setValue(viewModel2.getScannedLoadingQuantityMap().size());
                    }

                }

                return result;
            }
            case 3: {

                Boolean shouldProceed = (Boolean)arg;
                Intrinsics.checkNotNull(shouldProceed);
                if (shouldProceed) {
                    int TRACKING_PARAM_ID = GalreViaScanActivity.DEFAULT_CODE;
                    GalreViaScanViewModel viewModel3 = (GalreViaScanViewModel)activity.getViewModel();
                    List<PurchaseItem> items = viewModel3.getPurchase().getPurchaseItems();
                    if (items != null) {
                        // Purchased items are skipped. An unpurchased item with no map entry or no
                        // ordered quantity passes too, so only a recorded quantity that differs
                        // blocks finishing.
                        for (PurchaseItem item : items) {
                            if (item.isPurchased()) {
                                continue;
                            }
                            BigDecimal orderedQuantity = item.getQuantity();
                            BigDecimal receivedQuantity;
                            if (viewModel3.getScannedLoadingQuantityMap().containsKey(item.getId())) {
                                receivedQuantity = (BigDecimal)viewModel3.getScannedLoadingQuantityMap().get(item.getId());
                            } else {
                                receivedQuantity = null;
                            }

                            // a scanned quantity that differs from the ordered one blocks completion
                            if (receivedQuantity != null && orderedQuantity != null && receivedQuantity.compareTo(orderedQuantity) != 0) {
                                Bundle args2 = new Bundle();
                                String title = activity.getString(2131887023);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                args2.putString("TITLE_KEY", title);
                                String message = activity.getString(2131887022);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                args2.getString("CLICKABLE_MESSAGE_KEY");
                                args2.putString("MESSAGE_KEY", message);
                                String confirmLabel = activity.getString(android.R.string.ok);
                                Intrinsics.checkNotNullExpressionValue(confirmLabel, "getString(...)");
                                args2.putString("POSITIVE_BUTTON_TEXT_KEY", confirmLabel);
                                // The dialog has a title, a message and an OK button but no
                                // listeners. The first mismatching item shows it and ends the
                                // callback without setting a result.
                                MessageDialog dialog = new MessageDialog();
                                dialog.H0(args2);
                                dialog.confirmListener = null;
                                dialog.cancelListener = null;
                                dialog.linkListener = null;
                                dialog.links = null;
                                // The dialog is shown under the tag TAG_INVALID_DATA through the
                                // activity's fragment manager.
                                dialog.R0(activity.s0(), "TAG_INVALID_DATA");
                                return result;
                            }
                        }
                    }

                    // Reached only when no unpurchased item has a differing quantity. The second
                    // pass then collects the items whose recorded quantity equals the ordered one.
                    Intent resultIntent = new Intent();
                    GalreViaScanViewModel viewModel4 = (GalreViaScanViewModel)activity.getViewModel();
                    ArrayList completedPurchaseItemIds = new ArrayList();
                    List<PurchaseItem> remainingItems = viewModel4.getPurchase().getPurchaseItems();
                    if (remainingItems != null) {
                        for (PurchaseItem item : remainingItems) {
                            if (item.isPurchased()) {
                                continue;
                            }
                            BigDecimal orderedQuantity = item.getQuantity();
                            BigDecimal receivedQuantity;
                            if (viewModel4.getScannedLoadingQuantityMap().containsKey(item.getId())) {
                                receivedQuantity = (BigDecimal)viewModel4.getScannedLoadingQuantityMap().get(item.getId());
                            } else {
                                receivedQuantity = null;
                            }

                            // compareTo ignores scale, so 5 and 5.00 match. For example, with
                            // ordered quantities 3 and 2 and only the first scanned at 3, just the
                            // first id is collected and unscanned items are left out.
                            if (receivedQuantity != null && orderedQuantity != null && receivedQuantity.compareTo(orderedQuantity) == 0) {
                                completedPurchaseItemIds.add(item.getId());
                            }
                        }
                    }

                    // The ids go as an int array under EXTRA_COMPLETED_PURCHASE_ITEM_IDS, with
                    // result code -1, before the activity closes.
                    resultIntent.putExtra("EXTRA_COMPLETED_PURCHASE_ITEM_IDS", kotlin.collections.CollectionsKt.toIntArray(completedPurchaseItemIds));
                    activity.setResult(-1, resultIntent);
                    activity.finish();
                }

                return result;
            }
            case 4: {

                Boolean shouldProceed = (Boolean)arg;
                Intrinsics.checkNotNull(shouldProceed);
                if (shouldProceed) {
                    int TRACKING_PARAM_ID = GalreViaScanActivity.DEFAULT_CODE;
                    // The list screen gets the purchase and the current quantity map as extras,
                    // and it is started through scanResultLauncher.
                    Intent listIntent = new Intent(activity, GalreViaScanListActivity.class);
                    listIntent.addFlags(67108864);
                    listIntent.putExtra("EXTRA_PURCHASE", ((GalreViaScanViewModel)activity.getViewModel()).getPurchase());
                    listIntent.putExtra("EXTRA_SCANNED_LOADING_QUANTITY_MAP", ((GalreViaScanViewModel)activity.getViewModel()).getScannedLoadingQuantityMap());
                    activity.scanResultLauncher.launch(listIntent);
                }

                return result;
            }
            case 5: {

                Boolean shouldProceed = (Boolean)arg;
                int TRACKING_PARAM_ID = GalreViaScanActivity.DEFAULT_CODE;
                GalreViaScanViewModel viewModel = (GalreViaScanViewModel)activity.getViewModel();
                // The request is cleared to null on every answer, including FALSE, before the help
                // dialog may be shown. A null answer fails only after this clear.
                viewModel.showScanSettingDialog.setValue(null);
                Intrinsics.checkNotNull(shouldProceed);
                if (shouldProceed) {
                    new BarcodeHelpDialog().R0(activity.s0(), "I8.d");
                }

                return result;
            }
            default: {

                MenuItem item = (MenuItem)arg;
                Integer itemId;
                // A null menu item gives a null id, so nothing happens.
                if (item != null) {
                    itemId = item.getItemId();
                } else {
                    itemId = null;
                }

                // Only this one menu id opens settings; any other item returns with no effect.
                if (itemId != null && itemId.intValue() == 2131296339) {
                    int TRACKING_PARAM_ID = GalreViaScanActivity.DEFAULT_CODE;
                    activity.trackEventWithParams("入庫スキャン（消込）", "設定", null);
                    // The settings Intent replaces the activity's own intent and gets the purpose
                    // extra on it. That same intent is then launched through resultLauncher.
                    activity.setIntent(new Intent(activity, ScanSettingActivity.class));
                    activity.getIntent().putExtra("ARG_PURPOSE", "PURPOSE_RECEIVE");
                    Intent intent = activity.getIntent();
                    activity.resultLauncher.launch(intent);
                }

                return result;
            }

        }
    }
}
