package listener

import android.database.Cursor

/**
 * Receives the cursor a stock query produced. Whether the receiver closes it or keeps it depends on
 * the receiver.
 */
interface CursorListener {
    fun onCursorLoaded(cursor: Cursor)
}
