/*
 * Runs one of several single-argument callbacks for the packing-slip scan screen, choosing the
 * branch by the action number fixed at construction. Actions 0 and 1 flip a stored left or right
 * option and update its icon. Action 2 records the current loading quantity for the selected slip
 * item in the view model's shared id-to-quantity map. Action 3 checks that map against the slip
 * and either warns or returns the matching ids and finishes; 4 opens the scan list, 5 handles the
 * confirm flag and barcode help, and any other number handles a menu item.
 */
package app.zenberel;

import kotlin.Unit;

import app.databinding.ScanOptionsAltBinding;

import kotlin.collections.CollectionsKt;

import app.dialog.BarcodeHelpDialog;
import app.dialog.MessageDialog;

import app.barcodescanning.BarcodeScanningFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import preferences.AppPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.list.ZenbeRelScanListActivity;
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanActivity;

import io.github.muddz.styleabletoast.StyleableToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One class serves every action, so the argument's type depends on the branch: a Boolean for
 * actions 0 to 5 and a MenuItem for any other number.
 */
public final class ZenbeRelActionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Values 0 to 5 each have their own case; every other value falls through to the menu-item
     * case.
     */
    public final int action;
    public final ZenbeRelScanActivity activity;

    public ZenbeRelActionHandler(ZenbeRelScanActivity activity, int action) {
        super(1);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object o) {
        // Used as the null side of the id check in action 2, so both sides of that conditional
        // stay Integer and nothing is unboxed.
        Integer nullId = null;
        Unit unit = Unit.INSTANCE;
        ZenbeRelScanActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    Boolean enabled = (Boolean) o;
                    // The new state comes from the stored preference, not from the argument, so
                    // each call flips the option whatever Boolean is passed in.
                    boolean toggled = !AppPreferences.isLeftOptionEnabled(activity);
                    AppPreferences.setLeftOptionEnabled(activity, toggled);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    // The scanner fragment is looked up by its class's simple name as tag; when
                    // none is attached, only the preference and the icon change.
                    BarcodeScanningFragment barcodeFragment = (BarcodeScanningFragment) fragmentManager.findFragmentByTag(BarcodeScanningFragment.class.getSimpleName());
                    if (barcodeFragment != null) {
                        // Runs after the preference is saved, so any setting the fragment reads
                        // already has the new value.
                        barcodeFragment.applyScanSettings();
                    }
                    ScanOptionsAltBinding binding = activity.binding;
                    // Reaching here before the activity sets up its binding throws Kotlin's
                    // uninitialized-property exception instead of a NullPointerException.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.leftIcon.setToggle(toggled);
                    return unit;
                }
            case 1:
                {
                    Boolean enabled = (Boolean) o;
                    // Same toggle as action 0 for the right option, except that no scanner
                    // fragment is notified.
                    boolean toggled = !AppPreferences.isRightOptionEnabled(activity);
                    AppPreferences.setRightOptionEnabled(activity, toggled);
                    ScanOptionsAltBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.rightIcon.setToggle(toggled);
                    return unit;
                }
            case 2:
                {
                    // Stores the entered quantity for the selected item, unless that item is already delivered.
                    Boolean enabled = (Boolean) o;
                    // A null argument fails here; false does nothing and returns Unit.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(enabled);
                    if (enabled) {
                        int requestCode = ZenbeRelScanActivity.REQUEST_CODE;
                        ZenbeRelViewModel viewModel = (ZenbeRelViewModel) activity.getViewModel();
                        // The delivered check runs only when a code has been scanned and an item
                        // is selected; otherwise control goes on to the recording step, which
                        // needs a scanned code itself.
                        if (viewModel.scannedCode.getValue() != null) {
                            LiveData selectedItem = viewModel.selectedItem;
                            if (selectedItem.getValue() != null) {
                                PackingSlipItem item = (PackingSlipItem) selectedItem.getValue();
                                if (item != null && item.isDelivered()) {
                                    // A delivered item gets a toast with a fixed string and style,
                                    // and the map is left unchanged.
                                    String string = activity.getString(2131887909);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    StyleableToast toast = new StyleableToast(activity);
                                    toast.k0 = false;
                                    toast.n0 = string;
                                    toast.h0 = 0;
                                    toast.i0 = 2131952509;
                                    toast.a();
                                    return unit;
                                }
                            }
                        }
                        ZenbeRelViewModel viewModel1 = (ZenbeRelViewModel) activity.getViewModel();
                        if (viewModel1.scannedCode.getValue() != null) {
                            LiveData selectedItem = viewModel1.selectedItem;
                            PackingSlipItem item = (PackingSlipItem) selectedItem.getValue();
                            // Recording needs a selected item with a non-null id, because the map
                            // is keyed by item id.
                            if ((item != null ? item.getId() : nullId) != null) {
                                Map map = viewModel1.getScannedLoadingQuantityMap();
                                Object o1 = selectedItem.getValue();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(o1);
                                Integer id = ((PackingSlipItem) o1).getId();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(id);
                                BigDecimal decimal = viewModel1.loadingQuantity.getValue();
                                // A missing loading quantity is stored as zero, so selecting item
                                // 7 with no count entered records 7 → 0.
                                if (decimal == null) {
                                    decimal = BigDecimal.ZERO;
                                }
                                kotlin.jvm.internal.Intrinsics.checkNotNull(decimal);
                                // put replaces an earlier quantity for the same id: entering 5 and
                                // then 3 for item 12 leaves 12 → 3.
                                map.put(id, decimal);
                                viewModel1.isQuantityConfirmed.setValue(Boolean.FALSE);
                                // The count is the number of distinct item ids in the map, not the
                                // sum of quantities, so the second entry for item 12 above leaves
                                // it unchanged.
                                viewModel1.scannedCount.setValue(viewModel1.getScannedLoadingQuantityMap().size());
                            }
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    // Warns when a scanned quantity differs from the slip, otherwise returns the ids of matching items.
                    Boolean enabled = (Boolean) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(enabled);
                    if (enabled) {
                        int requestCode = ZenbeRelScanActivity.REQUEST_CODE;
                        ZenbeRelViewModel viewModel = (ZenbeRelViewModel) activity.getViewModel();
                        // First pass: the first undelivered item whose recorded quantity differs
                        // from its slip quantity stops the finish. Items with no recorded quantity
                        // or no slip quantity are skipped, so unscanned items never block it.
                        List<PackingSlipItem> packingSlipItems = viewModel.getPackingSlip().getPackingSlipItems();
                        if (packingSlipItems != null) {
                            for (PackingSlipItem item : packingSlipItems) {
                                if (item.isDelivered()) {
                                    continue;
                                }
                                BigDecimal quantity = item.getQuantity();
                                BigDecimal decimal;
                                if (viewModel.getScannedLoadingQuantityMap().containsKey(item.getId())) {
                                    decimal = (BigDecimal) viewModel.getScannedLoadingQuantityMap().get(item.getId());
                                } else {
                                    decimal = null;
                                }
                                // compareTo ignores scale, so a recorded 2.00 against a slip 2.0
                                // counts as equal, while 3 against 2 opens the dialog.
                                if (decimal != null && quantity != null && decimal.compareTo(quantity) != 0) {
                                    Bundle bundle = new Bundle();
                                    String title = activity.getString(2131887906);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                    bundle.putString("TITLE_KEY", title);
                                    String message = activity.getString(2131887905);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                    bundle.getString("CLICKABLE_MESSAGE_KEY");
                                    bundle.putString("MESSAGE_KEY", message);
                                    String positiveText = activity.getString(android.R.string.ok);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
                                    bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText);
                                    MessageDialog dialog = new MessageDialog();
                                    dialog.H0(bundle);
                                    // No listeners are attached, so none of this code runs when
                                    // the dialog's buttons are pressed.
                                    dialog.positiveButtonListener = null;
                                    dialog.negativeButtonListener = null;
                                    dialog.neutralButtonListener = null;
                                    dialog.clickableMessageListener = null;
                                    dialog.R0(activity.getSupportFragmentManager(), "TAG_INVALID_DATA");
                                    // Returning right after the dialog keeps the activity open
                                    // with no result set.
                                    return unit;
                                }
                            }
                        }
                        // Second pass, reached only when no mismatch was found, collects ids of
                        // undelivered items whose recorded quantity equals the slip quantity. For
                        // example, item 1 (slip 2, recorded 2), item 2 (slip 4, not recorded) and
                        // item 3 (delivered) yield [1].
                        Intent intent = new Intent();
                        ZenbeRelViewModel viewModel1 = (ZenbeRelViewModel) activity.getViewModel();
                        ArrayList list = new ArrayList<>();
                        List<PackingSlipItem> packingSlipItems1 = viewModel1.getPackingSlip().getPackingSlipItems();
                        if (packingSlipItems1 != null) {
                            for (PackingSlipItem item : packingSlipItems1) {
                                if (item.isDelivered()) {
                                    continue;
                                }
                                BigDecimal quantity = item.getQuantity();
                                BigDecimal decimal;
                                if (viewModel1.getScannedLoadingQuantityMap().containsKey(item.getId())) {
                                    decimal = (BigDecimal) viewModel1.getScannedLoadingQuantityMap().get(item.getId());
                                } else {
                                    decimal = null;
                                }
                                if (decimal != null && quantity != null && decimal.compareTo(quantity) == 0
                                        && item.getId() != null) {
                                    list.add(item.getId());
                                }
                            }
                        }
                        // The ids go back as an int array; it is empty when nothing matched or the
                        // slip has no item list.
                        intent.putExtra("EXTRA_COMPLETED_PACKING_SLIP_ITEM_IDS", CollectionsKt.toIntArray(list));
                        // The result is set before finish so that it travels back with the closing
                        // activity.
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                    return unit;
                }
            case 4:
                {
                    Boolean enabled = (Boolean) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(enabled);
                    if (enabled) {
                        int requestCode = ZenbeRelScanActivity.REQUEST_CODE;
                        activity.getClass();
                        // The list screen receives the current slip and the shared quantity map
                        // and is started through the activity's scannerLauncher.
                        Intent intent = new Intent(activity, ZenbeRelScanListActivity.class);
                        intent.addFlags(67108864);
                        // Both getters throw if the view model's initialize has not yet supplied a
                        // slip and a map.
                        intent.putExtra("EXTRA_PACKING_SLIP", ((ZenbeRelViewModel) activity.getViewModel()).getPackingSlip());
                        intent.putExtra("EXTRA_SCANNED_LOADING_QUANTITY_MAP", ((ZenbeRelViewModel) activity.getViewModel()).getScannedLoadingQuantityMap());
                        activity.scannerLauncher.launch(intent);
                    }
                    return unit;
                }
            case 5:
                {
                    Boolean enabled = (Boolean) o;
                    int requestCode = ZenbeRelScanActivity.REQUEST_CODE;
                    ((ZenbeRelViewModel) activity.getViewModel()).showConfirmDialog.setValue(null);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(enabled);
                    if (enabled) {
                        // Barcode help is shown only when the argument is true.
                        new BarcodeHelpDialog().R0(activity.getSupportFragmentManager(), "I8.d");
                    }
                    return unit;
                }
            default:
                {
                    // A null item, or a menu item with any other id, does nothing.
                    MenuItem item = (MenuItem) o;
                    Integer itemId;
                    if (item != null) {
                        itemId = item.getItemId();
                    } else {
                        itemId = null;
                    }
                    // Only this one menu id is handled.
                    if (itemId != null && itemId.intValue() == 2131296339) {
                        int requestCode = ZenbeRelScanActivity.REQUEST_CODE;
                        activity.getClass();
                        // Records a tracking event with two fixed labels and no parameters before
                        // settings open.
                        activity.trackEventWithParams("\u51fa\u5eab\u30b9\u30ad\u30e3\u30f3\uff08\u6d88\u8fbc\uff09", "\u8a2d\u5b9a",
                                null);
                        // The settings intent replaces the activity's own intent, so later
                        // getIntent calls on this activity return it rather than the intent that
                        // started the screen.
                        activity.setIntent(new Intent(activity, ScanSettingActivity.class));
                        // The purpose extra is added to that stored intent before it is launched
                        // through stockLauncher.
                        activity.getIntent().putExtra("ARG_PURPOSE", "PURPOSE_PACKING_SLIP");
                        Intent intent = activity.getIntent();
                        activity.stockLauncher.launch(intent);
                    }
                    return unit;
                }
        }
    }
}
