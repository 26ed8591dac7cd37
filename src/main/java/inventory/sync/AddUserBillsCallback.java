/*
 * Callback that receives either the AddUserBills result or the failure.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.model.AddUserBills;

public interface AddUserBillsCallback {
    public void onSuccess(AddUserBills addUserBills);

    public void onError(Throwable error);
}
