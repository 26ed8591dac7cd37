/*
 * Defines the content URIs and relative paths for places, for the collection and for one row, and
 * names their three columns in order.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.List;

public abstract class PlaceContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/places");
    public static final Uri path = Uri.parse("places");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/place");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/place/#");
    }

    public static final Uri itemPath = Uri.parse("place/#");
    /**
     * This is a fixed-size list from Arrays.asList: set works, add or remove throws
     * UnsupportedOperationException, and the raw type yields Object elements.
     */
    public static final List columns = Arrays.asList(
            "id",
            "value",
            "position"
    );

}
