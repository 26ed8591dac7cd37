package app.velriren;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import app.ui.BaseViewModel;

import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Packing slip view state. scannedItems starts out holding an empty HashMap.
 */
public final class PackingSlipViewState extends BaseViewModel implements LifecycleObserver {

    public PackingSlip packingSlip;
    public final MutableLiveData<HashMap<Integer, String>> scannedItems = new MutableLiveData<>(new HashMap<>());
    /** The quantities entered per slip item id (the scanned amounts), as the item rows read them. */
    public final MutableLiveData<HashMap<Integer, String>> quantities = scannedItems;

    public final MutableLiveData<HashMap<Integer, String>> getInputQuantities() {
        return scannedItems;
    }
    public final MutableLiveData itemList = new MutableLiveData();

    /** Set to true when the list screen should close. */
    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();

    /**
     * The quantities entered per item id, as display text (the list screen's name for
     * scannedItems).
     */
    public final MutableLiveData<HashMap<Integer, String>> getScannedLoadingQuantityMap() {
        return scannedItems;
    }

    /** Builds the rows of the list screen from the slip. */
    public final void start(Context context) {
        buildScanItems(context);
    }

    /**
     * Rebuilds the rows from the slip, keeping only items not yet delivered. The expected quantity
     * is the item's own quantity. A null item list yields an empty list.
     */
    public final void buildScanItems(Context context) {
        ArrayList arrayList = new ArrayList();
        PackingSlip packingSlip = this.packingSlip;
        if (packingSlip != null) {
            List<PackingSlipItem> items = packingSlip.getPackingSlipItems();
            if (items != null) {
                for (PackingSlipItem it : items) {
                    if (!it.isDelivered()) {
                        String commonId = it.getCommonId();
                        // Stock is looked up only when the item has a common id, otherwise it is
                        // null.
                        arrayList.add(new PackingSlipItemPresenter(it, commonId == null ? null : Stock.get(context, commonId), it.getQuantity()));
                    }
                }
            }
            this.itemList.setValue(arrayList);
            return;
        }
        // Calling this before packingSlip is assigned throws instead of building an empty list.
        Intrinsics.throwUninitializedPropertyAccessException("packingSlip");
        throw null;
    }
}
