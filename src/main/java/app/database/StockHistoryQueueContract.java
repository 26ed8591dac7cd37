/*
 * Holds the content URIs and relative paths for stock history queue rows, for the whole collection
 * and for one row; it defines no column list.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class StockHistoryQueueContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/stock_history_queues");
    public static final Uri path = Uri.parse("stock_history_queues");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/stock_history_queue");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/stock_history_queue/#");
    }

    /**
     * Under Android's UriMatcher the '#' matches one numeric segment, addressing a single row.
     */
    public static final Uri itemPath = Uri.parse("stock_history_queue/#");

}
