package inventory.sync;

import android.database.Cursor;

/**
 * Receives the cursor of a stock query, or the error that stopped it.
 */
public interface QueryCallback {
    void onSuccess(Cursor cursor);

    void onError(Throwable throwable);
}
