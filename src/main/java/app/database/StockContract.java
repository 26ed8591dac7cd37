/*
 * Holds the content URIs and relative paths for stock rows, the ordered list of their column
 * names, and a string of SQL bind placeholders built from that list's length.
 */
package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class StockContract implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/stocks");
    public static final Uri path = Uri.parse("stocks");
    public static final Uri itemUri = Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/stock");

    static {
        // parsed but never stored
        Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/stock/#");
    }

    public static final Uri itemPath = Uri.parse("stock/#");
    /**
     * Order and count matter here: the placeholder string below has one '?' per entry, so adding
     * or removing a name here changes it as well.
     */
    public static final List columns = Arrays.asList(
            "common_id",
            "title",
            "category",
            "quantity",
            "order_point_quantity",
            "logical_quantity",
            "planned_purchase_items_quantity",
            "planned_deliveries_quantity",
            "order_point_warning_disabled",
            "del_flg",
            "place",
            "state",
            "unit",
            "created_at",
            "updated_at",
            "code",
            "photo_file_name",
            "etc",
            "create_user_id",
            "create_user_name",
            "update_user_id",
            "update_user_name",
            "company_id",
            "user_group",
            "optional_attributes",
            "sync_state",
            "checked_at",
            "updated_at_when_sync",
            "update_date",
            "is_quantity_auto_conversion_by_unit",
            "quantity_auto_conversion_by_unit_name",
            "quantity_auto_conversion_by_unit_factor",
            "optimal_inventory_level",
            "receive_zaicon",
            "inventory_id",
            "inventory_master_id"
    );
    /**
     * This field is built after columns because static initializers run in textual order; placed
     * above it, columns would still be null and class loading would fail. With the 36 names above,
     * nCopies gives 36 "?" strings, and join turns them into "?,?,...,?" with 35 commas.
     */
    public static final String placeholders = String.join(",", Collections.nCopies(columns.size(), "?"));
}
