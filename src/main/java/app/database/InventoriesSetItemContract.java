/*
 * Holds the content URIs and relative paths for inventory set items, for the collection and for a
 * single row, together with their four column names.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.List;

public abstract class InventoriesSetItemContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventories_set_items");
    public static final Uri path = Uri.parse("inventories_set_items");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventories_set_item");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventories_set_item/#");
    }

    /**
     * With Android's UriMatcher the '#' stands for one numeric segment, so this path addresses a
     * single item row.
     */
    public static final Uri itemPath = Uri.parse("inventories_set_item/#");
    public static final List columns = Arrays.asList(
            "id",
            "inventories_set_id",
            "common_id",
            "quantity"
    );

}
