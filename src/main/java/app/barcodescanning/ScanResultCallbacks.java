/*
 * Callbacks a scan screen's host implements to receive results: a raw scanned code, a loaded
 * inventory set, a matched stock, or a variant together with the code that found it.
 */
package app.barcodescanning;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.model.InventoriesSet;
import com.norvirix.twics.inventorymanager.model.Stock;

public interface ScanResultCallbacks {
    void onCodeScanned(String str);

    void onInventoriesLoaded(InventoriesSet inventoriesSet);

    void onStockScanned(Stock stock);

    void onVariantScanned(InventoryVariant inventoryVariant, String str);
}
