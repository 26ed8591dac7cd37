/*
 * Gives the content URIs and relative paths for inventory attachments, both the collection and a
 * single row, and lists their six columns in order.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.List;

public abstract class InventoryAttachmentContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventory_attachments");
    public static final Uri path = Uri.parse("inventory_attachments");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventory_attachment");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/inventory_attachment/#");
    }

    /**
     * The '#' matches one numeric segment when this path is added to Android's UriMatcher.
     */
    public static final Uri itemPath = Uri.parse("inventory_attachment/#");
    /**
     * This is a fixed-size list from Arrays.asList: elements can be replaced, but adding or
     * removing one throws UnsupportedOperationException.
     */
    public static final List columns = Arrays.asList(
            "id",
            "url",
            "original_filename",
            "created_at",
            "is_deleted",
            "common_id"
    );

}
