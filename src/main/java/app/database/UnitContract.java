/*
 * Holds the content URIs and relative paths for units, for the collection and for a single row.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class UnitContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/units");
    public static final Uri path = Uri.parse("units");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/unit");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/unit/#");
    }

    /**
     * The '#' matches one numeric segment when this path is registered with Android's UriMatcher.
     */
    public static final Uri itemPath = Uri.parse("unit/#");

}
