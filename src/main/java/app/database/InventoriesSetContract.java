/*
 * Defines the content URIs and relative paths for inventory sets, for the collection and for one
 * row, and names their columns in a fixed order.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.List;

public abstract class InventoriesSetContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventories_sets");
    public static final Uri path = Uri.parse("inventories_sets");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventories_set");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventories_set/#");
    }

    public static final Uri itemPath = Uri.parse("inventories_set/#");
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. The raw List type hands callers Object elements, which are
     * all Strings here.
     */
    public static final List columns = Arrays.asList(
            "id",
            "company_id",
            "title",
            "price",
            "code",
            "memo",
            "update_user_id"
    );

}
