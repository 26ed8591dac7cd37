/*
 * Defines the content URIs and relative paths for user hidden attributes, for the collection and
 * for a single row, and names their eight columns in order.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.List;

public abstract class UserHiddenAttributeContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/user_hidden_attributes");
    public static final Uri path = Uri.parse("user_hidden_attributes");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/user_hidden_attribute");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/user_hidden_attribute/#");
    }

    /**
     * The '#' matches one numeric segment under Android's UriMatcher.
     */
    public static final Uri itemPath = Uri.parse("user_hidden_attribute/#");
    /**
     * This is a fixed-size list from Arrays.asList: replacing an element works, but adding or
     * removing one throws UnsupportedOperationException; the raw type returns Object elements.
     */
    public static final List columns = Arrays.asList(
            "id",
            "user_id",
            "company_id",
            "name",
            "display_name",
            "created_at",
            "updated_at",
            "visible"
    );

}
