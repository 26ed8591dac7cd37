/*
 * Receives either a Cursor on success or an IllegalStateException on failure.
 */
package inventory.sync;

import android.database.Cursor;

public interface ErrorCursorListener {

  void onSuccess(Cursor cursor);

  void onFailure(IllegalStateException ex);
}
