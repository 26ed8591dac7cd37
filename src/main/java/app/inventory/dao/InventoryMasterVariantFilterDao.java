/*
 * Reads and writes the filter row attached to an inventory master. delete passes the entity to an
 * EntityUpdater of kind 2. insertOne goes through an EntityUpsertionAdapter that pairs an
 * InventoryInsertAdapter with an InventoryEntityUpdater, both of kind 1, whose UPDATE matches the
 * row by id. Both writes run inside one database transaction each. findByInventoryMasterId runs a
 * query on the calling thread and rebuilds the entity from the first matching row, decoding the
 * filter item list from JSON with Gson.
 */
package app.inventory.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityUpsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;

import com.google.gson.reflect.TypeToken;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem;
import java.util.List;
import app.converter.VariantFilterItemsConverter;

import java.lang.reflect.Type;
import java.util.List;

public final class InventoryMasterVariantFilterDao {
    public final EntityUpdater insertionAdapter;
    public final VariantFilterItemsConverter variantFilterItemsConverter = new VariantFilterItemsConverter(3);
    public final EntityUpsertionAdapter entityWriter;
    public final RoomDatabase database;

    public InventoryMasterVariantFilterDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new EntityUpdater(appDatabase, 2);
        // Kind 1 selects the inventory_master_variant_filter statement in InventoryEntityUpdater.
        // An upsert that takes the update path therefore rewrites every column of the row with the
        // same id.
        this.entityWriter = new EntityUpsertionAdapter(new InventoryInsertAdapter(this, appDatabase, 1),
                new InventoryEntityUpdater(this, appDatabase, 1));
    }

    /**
     * Deletes the filter row with the entity's id in one transaction.
     */
    public final void delete(InventoryMasterVariantFilter filter) {
        RoomDatabase database = this.database;
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // change back.
            this.insertionAdapter.handle(filter);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the filter, or updates the row with its id when one is already stored.
     */
    public final void insertOne(InventoryMasterVariantFilter filter) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The insert and any fallback update share this transaction, so a failure in either
            // leaves the table unchanged.
            this.entityWriter.upsert(filter);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final InventoryMasterVariantFilter findByInventoryMasterId(long inventoryMasterId) {
        InventoryMasterVariantFilter inventoryMasterVariantFilter;
        // Taken from Room's query pool with one argument slot. It is released in the finally block
        // after the cursor is closed.
        RoomSQLiteQuery acquire =
                RoomSQLiteQuery.acquire("SELECT * FROM inventory_master_variant_filter WHERE inventory_master_id = ?", 1);
        acquire.bindLong(1, inventoryMasterId);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor, and null passes no cancellation signal.
        Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            // Each lookup throws if its column is missing from the result, so a schema mismatch
            // fails here instead of reading a wrong column.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "inventory_master_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "variant_filter_items");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "quantity");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "quantity_condition");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "logical_quantity");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "logical_quantity_condition");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "created_at_start_date");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "created_at_end_date");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "updated_at_start_date");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "updated_at_end_date");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "create_user_name");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "filter_empty_flag");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "filter_deadline_flag");
            // Only the first row is mapped. If several filters share the master id the rest are
            // ignored, and with no row the method returns null.
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                String string = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                // Filter items are stored as a JSON list
                List filterItems;
                if (string != null) {
                    // The TypeToken keeps the element type, so Gson builds
                    // InventoryMasterVariantFilterItem objects. A stored JSON text null decodes
                    // back to a null list.
                    Type type = new TypeToken<List<InventoryMasterVariantFilterItem>>() {
                    }.getType();
                    filterItems = (List) new Gson().fromJson(string, type);
                } else {
                    filterItems = null;
                }
                boolean isNull = query.isNull(columnIndex4);
                String string2 = isNull ? null : query.getString(columnIndex4);
                // The condition codes come back as Integer, with NULL kept as null, mirroring how
                // the updater binds them.
                Integer valueOf = query.isNull(columnIndex5) ? null : Integer.valueOf(query.getInt(columnIndex5));
                String string3 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                Integer valueOf2 = query.isNull(columnIndex7) ? null : Integer.valueOf(query.getInt(columnIndex7));
                String string4 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string5 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string6 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string7 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string8 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                Integer valueOf3 = query.isNull(columnIndex13) ? null : Integer.valueOf(query.getInt(columnIndex13));
                // Flags stored as 0 or 1 come back as Boolean, with any non-zero value meaning
                // true and NULL staying null.
                Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                Integer valueOf5 = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                inventoryMasterVariantFilter = new InventoryMasterVariantFilter(
                        j,
                        j2,
                        filterItems,
                        string2,
                        valueOf,
                        string3,
                        valueOf2,
                        string4,
                        string5,
                        string6,
                        string7,
                        string8,
                        valueOf4,
                        valueOf5 != null ? Boolean.valueOf(valueOf5.intValue() != 0) : null);
            } else {
                inventoryMasterVariantFilter = null;
            }
            return inventoryMasterVariantFilter;
        } finally {
            // The cursor is closed before the pooled query is released, on both the normal and the
            // exceptional path.
            query.close();
            acquire.release();
        }
    }
}
