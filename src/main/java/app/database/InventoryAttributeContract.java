/*
 * Holds the content URIs and relative paths for inventory attributes, both for the whole
 * collection and for one row; it defines no column list.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class InventoryAttributeContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventory_attributes");
    public static final Uri path = Uri.parse("inventory_attributes");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventory_attribute");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventory_attribute/#");
    }

    /**
     * Relative single-row path; under Android's UriMatcher the '#' matches one numeric segment.
     */
    public static final Uri itemPath = Uri.parse("inventory_attribute/#");

}
