/*
 * Bare provider URI, with no table path, which the other contracts' URIs all extend.
 */
package app.database;

import android.net.Uri;

public abstract class InventoryProviderContract {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider");
}
