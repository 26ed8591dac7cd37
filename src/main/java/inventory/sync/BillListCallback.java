/*
 * Callback that receives an untyped group list on success, or the error.
 */
package inventory.sync;

import java.util.List;

public interface BillListCallback {
    void onSuccess(List groups);

    void onError(Throwable error);
}
