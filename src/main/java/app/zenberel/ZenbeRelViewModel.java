package app.zenberel;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.scan.ScanMethod;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import app.binding.AccountManager;
import app.ui.BaseViewModel;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the state of one unloading check: the packing slip, quantities scanned per item id, and
 * the observable fields the screen binds to.
 */
public final class ZenbeRelViewModel extends BaseViewModel implements LifecycleObserver {
    /*
     * Taps the layout binding's click listeners report (app/databinding, one listener each); the
     * screen reacts by observing them.
     */
    public final app.billing.FlagLiveData<Boolean> firstButtonClicked = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> secondButtonClicked = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> confirmClickEvent = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> toggleState = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> showOverScanWarning = new app.billing.FlagLiveData<>();

    public final MutableLiveData<com.norvirix.twics.inventorymanager.model.Stock> scannedCode;
    public final MutableLiveData selectedItem;
    public final MutableLiveData scanMethod;
    public final MutableLiveData isBusy;
    public final MutableLiveData isScanEnabled;
    public final MutableLiveData<java.util.List<Object>> errorMessage3;
    public final MutableLiveData<java.math.BigDecimal> loadingQuantity;
    public final MutableLiveData remainingQuantity;
    public final MutableLiveData scannedCount;
    public final MutableLiveData isCameraOn;
    public final MutableLiveData isQuantityConfirmed;
    public final MutableLiveData errorEvent;
    public final MutableLiveData resultEvent;
    public final MutableLiveData isDialogShown;
    public final MutableLiveData isSaveEnabled;
    public final MutableLiveData isConfirming;
    public final MutableLiveData showConfirmDialog;
    public final AccountManager repository;
    public PackingSlip packingSlip;
    public HashMap scannedLoadingQuantityMap;
    /**
     * Attribute rows (label, value) of the scanned item, as the screen's attribute list shows
     * them; emptied when a new slip is taken over.
     */
    public final MutableLiveData scannedItemList = new MutableLiveData();

    public ZenbeRelViewModel() {
        this.scannedCode = new MutableLiveData();
        this.selectedItem = new MutableLiveData();
        this.scanMethod = new MutableLiveData(ScanMethod.CAMERA);
        Boolean falseValue = Boolean.FALSE;
        this.isBusy = new MutableLiveData(falseValue);
        this.isScanEnabled = new MutableLiveData(falseValue);
        this.errorMessage3 = new MutableLiveData(CollectionsKt.emptyList());
        BigDecimal zero = BigDecimal.ZERO;
        this.loadingQuantity = new MutableLiveData(zero);
        this.remainingQuantity = new MutableLiveData(zero);
        this.scannedCount = new MutableLiveData(0);
        this.isCameraOn = new MutableLiveData(falseValue);
        this.isQuantityConfirmed = new MutableLiveData(falseValue);
        // The screen's events are the binding's taps (StockDetailBinding2): the left and right
        // option icons (ToggleClickListener3, FilterToggleClickListener) toggle the options
        // (ZenbeRelActionHandler kinds 0, 1); the quantity panel's decide button
        // (SetTrueClickListenerA) records the count (kind 2; the screen also sets it after each scan
        // while the right option is on); the bottom menu's button (SetTrueClickListenerC) finishes
        // the check (kind 3) and its row with the scanned count (ConfirmClickListener) opens the
        // list (kind 4), as on the receiving check scan and the bulk list's footer.
        this.errorEvent = toggleState;
        this.resultEvent = showOverScanWarning;
        this.isDialogShown = firstButtonClicked;
        this.isSaveEnabled = confirmClickEvent;
        this.isConfirming = secondButtonClicked;
        this.showConfirmDialog = new MutableLiveData(falseValue);
        this.repository = new AccountManager(InventoryManagerApplication.appContext);
    }

    /**
     * Throws when read before initialize has supplied a slip.
     */
    public final PackingSlip getPackingSlip() {
        PackingSlip packingSlip = this.packingSlip;
        if (packingSlip == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packingSlip");
            throw null;
        }
        return packingSlip;
    }

    /**
     * Like the slip, this must be set by initialize first; callers change this same map directly.
     */
    public final HashMap<Integer, BigDecimal> getScannedLoadingQuantityMap() {
        HashMap scannedLoadingQuantityMap = this.scannedLoadingQuantityMap;
        if (scannedLoadingQuantityMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scannedLoadingQuantityMap");
            throw null;
        }
        return scannedLoadingQuantityMap;
    }

    /**
     * True on the first item whose common id equals the given value; two nulls also count as
     * equal.
     */
    public final boolean hasItemWithCommonId(String commonId) {
        List<PackingSlipItem> packingSlipItems = getPackingSlip().getPackingSlipItems();
        if (packingSlipItems != null) {
            for (PackingSlipItem item : packingSlipItems) {
                if (TextUtils.equals(item.getCommonId(), commonId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void initialize(Context context, PackingSlip packingSlip, HashMap scannedLoadingQuantityMap) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.packingSlip = packingSlip;
        this.scannedLoadingQuantityMap = scannedLoadingQuantityMap;
        // Starts the count from any quantities already recorded, so resuming a partial check shows
        // the right total.
        scannedCount.setValue(scannedLoadingQuantityMap.size());
    }
}
