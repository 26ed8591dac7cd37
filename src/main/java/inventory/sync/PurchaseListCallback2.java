/*
 * Extends PurchaseListCallback with the same two methods, so an implementation fits either type.
 */
package inventory.sync;

import java.util.List;

public interface PurchaseListCallback2 extends PurchaseListCallback {

    void onSuccess(List list);

    void onError(Throwable throwable);
}
