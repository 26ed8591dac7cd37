package app.galrevia;

import app.binding.AccountManager;
import app.barcode.ScanMethod;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.L_2;
import androidx.lifecycle.z;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;

import app.ui.BaseViewModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Scan state for the loading check; purchase and scannedLoadingQuantityMap must be set through
 * setPurchaseData before their getters are used.
 */
public final class GalreViaScanViewModel extends BaseViewModel implements z {

    public final L_2 scannedCode = new L_2();
    public final L_2 selectedItem = new L_2();

    public final L_2 isLoading = new L_2(Boolean.FALSE);

    public final L_2 isScanning = new L_2(Boolean.FALSE);
    public final L_2 scanMode = new L_2(ScanMethod.CAMERA);
    public final L_2 scanStatus = new L_2(Hb.x_2.W);

    public final L_2 enteredQuantity = new L_2(BigDecimal.ZERO);

    public final L_2 totalQuantity = new L_2(BigDecimal.ZERO);
    public final L_2 scannedCount = new L_2(0);

    public final L_2 isSaving = new L_2(Boolean.FALSE);
    public Purchase purchase;
    public final L_2 isQuantityDialogShown = new L_2(Boolean.FALSE);

    public final L_2 scannedCodes = new L_2();
    public final L_2 errorMessages = new L_2();

    public final L_2 isCameraEnabled = new L_2(Boolean.FALSE);
    public final L_2 isTorchOn = new L_2(Boolean.FALSE);
    public final L_2 isFinished = new L_2(Boolean.FALSE);
    public final L_2 showScanSettingDialog = new L_2(Boolean.FALSE);
    public HashMap scannedLoadingQuantityMap;
    public final AccountManager scanService = new AccountManager(InventoryManagerApplication.appContext);

    /**
     * Throws if called before setPurchaseData has assigned a purchase.
     */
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
    public final HashMap getScannedLoadingQuantityMap() {
        HashMap quantityMap = this.scannedLoadingQuantityMap;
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
        this.scannedCount.k(scannedLoadingQuantityMap.size());
    }

}
