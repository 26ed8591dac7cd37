/*
 * Holds the content URIs and relative paths for categories, both for the whole collection and for
 * a single row.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class CategoryContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/categories");
    public static final Uri path = Uri.parse("categories");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/category");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/category/#");
    }

    /**
     * The trailing '#' matches one numeric segment under Android's UriMatcher, so this path
     * addresses one row by number.
     */
    public static final Uri itemPath = Uri.parse("category/#");

}
