package app.zenberel;

import Hb.x_2;

import Ub.k_2;

import scan.ScanMethod;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.L_2;
import androidx.lifecycle.z;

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
public final class ZenbeRelViewModel extends BaseViewModel implements z {
    public final L_2 scannedCode;
    public final L_2 selectedItem;
    public final L_2 scanMethod;
    public final L_2 isBusy;
    public final L_2 isScanEnabled;
    public final L_2 errorMessage3;
    public final L_2 loadingQuantity;
    public final L_2 remainingQuantity;
    public final L_2 scannedCount;
    public final L_2 isCameraOn;
    public final L_2 isQuantityConfirmed;
    public final L_2 errorEvent;
    public final L_2 resultEvent;
    public final L_2 isDialogShown;
    public final L_2 isSaveEnabled;
    public final L_2 isConfirming;
    public final L_2 showConfirmDialog;
    public final AccountManager repository;
    public PackingSlip packingSlip;
    public HashMap scannedLoadingQuantityMap;

    public ZenbeRelViewModel() {
        this.scannedCode = new L_2();
        this.selectedItem = new L_2();
        this.scanMethod = new L_2(ScanMethod.CAMERA);
        Boolean falseValue = Boolean.FALSE;
        this.isBusy = new L_2(falseValue);
        this.isScanEnabled = new L_2(falseValue);
        this.errorMessage3 = new L_2(x_2.W);
        BigDecimal zero = BigDecimal.ZERO;
        this.loadingQuantity = new L_2(zero);
        this.remainingQuantity = new L_2(zero);
        this.scannedCount = new L_2(0);
        this.isCameraOn = new L_2(falseValue);
        this.isQuantityConfirmed = new L_2(falseValue);
        this.errorEvent = new L_2();
        this.resultEvent = new L_2();
        this.isDialogShown = new L_2(falseValue);
        this.isSaveEnabled = new L_2(falseValue);
        this.isConfirming = new L_2(falseValue);
        this.showConfirmDialog = new L_2(falseValue);
        this.repository = new AccountManager(InventoryManagerApplication.appContext);
    }

    /**
     * Throws when read before initialize has supplied a slip.
     */
    public final PackingSlip getPackingSlip() {
        PackingSlip packingSlip = this.packingSlip;
        if (packingSlip == null) {
            k_2.n("packingSlip");
            throw null;
        }
        return packingSlip;
    }

    /**
     * Like the slip, this must be set by initialize first; callers change this same map directly.
     */
    public final HashMap getScannedLoadingQuantityMap() {
        HashMap scannedLoadingQuantityMap = this.scannedLoadingQuantityMap;
        if (scannedLoadingQuantityMap == null) {
            k_2.n("scannedLoadingQuantityMap");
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
        k_2.g(context, "context");
        this.packingSlip = packingSlip;
        this.scannedLoadingQuantityMap = scannedLoadingQuantityMap;
        // Starts the count from any quantities already recorded, so resuming a partial check shows
        // the right total.
        scannedCount.k(scannedLoadingQuantityMap.size());
    }
}
