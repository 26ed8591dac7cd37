/*
 * Callback that receives a PurchaseResponse on success, or a Throwable on failure.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.ui.receive.data.PurchaseResponse;

public interface PurchaseResponseCallback {
    void onSuccess(PurchaseResponse purchaseResponse);

    void onError(Throwable events);
}
