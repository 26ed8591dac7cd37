package app.galrevia;

import app.binding.AccountManager;
import app.scan.ScanMethod;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.Stock;

import app.ui.BaseViewModel;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Scan state for the loading check; purchase and scannedLoadingQuantityMap must be set through
 * setPurchaseData before their getters are used.
 */
public final class GalreViaScanViewModel extends BaseViewModel implements LifecycleObserver {
    /*
     * Taps the layout binding's click listeners report (app/databinding, one listener each); the
     * screen reacts by observing them.
     */
    public final app.billing.FlagLiveData<Boolean> buttonClicked = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> firstClickEvent = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> secondClickEvent = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> showErrorMessage = new app.billing.FlagLiveData<>();


    public final MutableLiveData<Stock> scannedCode = new MutableLiveData<>();
    public final MutableLiveData<PurchaseItem> selectedItem = new MutableLiveData<>();

    public final MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData isScanning = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData scanMode = new MutableLiveData(ScanMethod.CAMERA);
    public final MutableLiveData<List<AbstractMap.SimpleEntry<String, String>>> scanStatus = new MutableLiveData<>(Collections.emptyList());

    public final MutableLiveData<BigDecimal> enteredQuantity = new MutableLiveData<>(BigDecimal.ZERO);

    public final MutableLiveData<BigDecimal> totalQuantity = new MutableLiveData<>(BigDecimal.ZERO);
    public final MutableLiveData scannedCount = new MutableLiveData(0);

    public final MutableLiveData isSaving = new MutableLiveData(Boolean.FALSE);
    public Purchase purchase;
    public final MutableLiveData isQuantityDialogShown = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData scannedCodes = new MutableLiveData();
    public final MutableLiveData errorMessages = new MutableLiveData();

    public final MutableLiveData isCameraEnabled = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData isTorchOn = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData isFinished = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData showScanSettingDialog = new MutableLiveData(Boolean.FALSE);
    /**
     * The same LiveData under the names the loading check scan binding (StockDetailBinding) reads:
     * canDecide is isSaving (the camera scanner is in use; shows the camera option), and
     * finalStockBottomMessage is totalQuantity (the scanned item's purchase quantity).
     */
    public final MutableLiveData canDecide = isSaving;
    public final MutableLiveData<BigDecimal> finalStockBottomMessage = totalQuantity;
    public HashMap<Integer, BigDecimal> scannedLoadingQuantityMap;
    public final AccountManager scanService = new AccountManager(InventoryManagerApplication.appContext);

    /**
     * Throws if called before setPurchaseData has assigned a purchase.
     */
    // The receiving-check scan screen's names for its events, observed in this order (kinds 0..5
    // of GalreViaScanCallback): left option toggle, right option toggle, quantity entered, finish check, open
    // the list, scan settings.

    /**
     * The left option icon was tapped (decideButton, ToggleClickListener2 flips scannedCodes): kind 0
     * flips the left option (SP_KEY_IS_BEEP_ON_SCAN), as the shipping check scan's left icon does.
     */
    public final MutableLiveData getToastEvent() {
        return scannedCodes;
    }

    /**
     * The right option icon was tapped (scanOptionButton, ToggleClickListener5 flips showErrorMessage):
     * kind 1 flips the right option, count on scan (SP_KEY_IS_VIBRATE_ON_SCAN), as the shipping twin does.
     */
    public final MutableLiveData getErrorEvent() {
        return showErrorMessage;
    }

    /**
     * A scan's quantity is to be recorded for the selected item (GalreViaScanCallback kind 2): the
     * screen sets it after each scan while the right option (SP_KEY_IS_VIBRATE_ON_SCAN) is on, as
     * the shipping check scan sets its twin (isDialogShown); otherwise the quantity panel's decide
     * button (primaryButton, ReceivingSecondClickListener) sets it.
     */
    public final MutableLiveData getVibrateEvent() {
        return secondClickEvent;
    }

    /**
     * Finishing was asked: quantities are checked against the purchase. The bottom menu's button
     * (extraContainer, ReceivingFirstClickListener) sets firstClickEvent, as the bulk list's footer
     * register button does on the same menu layout.
     */
    public final MutableLiveData getDialogEvent() {
        return firstClickEvent;
    }

    /**
     * The list of the purchase's items is to be opened: the bottom menu's row with the scanned
     * count (SetTrueClickListenerB sets buttonClicked), as the bulk list's footer list row.
     */
    public final MutableLiveData getFinishEvent() {
        return buttonClicked;
    }

    /** The scan settings are to be opened. */
    public final MutableLiveData getListEvent() {
        return showScanSettingDialog;
    }

    /** The account whose plan decides which data the scan may look up (variants). */
    public final AccountManager getDataSource() {
        return scanService;
    }

    public final Purchase getPurchase() {
        Purchase purchase = this.purchase;
        if (purchase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchase");
            throw null;
        }

        return purchase;
    }

    /**
     * Returns the caller's map itself, so changes made through it reach the caller's map, and it
     * is keyed by purchase item id.
     */
    public final HashMap<Integer, BigDecimal> getScannedLoadingQuantityMap() {
        HashMap<Integer, BigDecimal> quantityMap = this.scannedLoadingQuantityMap;
        if (quantityMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scannedLoadingQuantityMap");
            throw null;
        }

        return quantityMap;
    }

    /**
     * Matches with TextUtils.equals, so a null commonId matches an item whose commonId is also
     * null.
     */
    public final boolean hasItemWithCommonId(String commonId) {
        List<PurchaseItem> items = this.getPurchase().getPurchaseItems();
        if (items != null) {
            for (PurchaseItem item : items) {
                if (TextUtils.equals(item.getCommonId(), commonId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void setPurchaseData(Context context, Purchase purchase, HashMap scannedLoadingQuantityMap) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.purchase = purchase;
        this.scannedLoadingQuantityMap = scannedLoadingQuantityMap;
        // scannedCount starts from the passed map's size, so entries already in the map count as
        // scanned; a null map throws here.
        this.scannedCount.setValue(scannedLoadingQuantityMap.size());
    }

}
