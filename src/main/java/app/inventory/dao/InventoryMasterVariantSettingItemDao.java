/*
 * Loads the live items of a variant setting. findItemsBySettingId binds the setting id and runs
 * the query on the calling thread. It maps every row into an InventoryMasterVariantSettingItem and
 * returns them in the order SQLite delivers, since the query has no ORDER BY. entityWriter pairs
 * an EntityInserter of kind 3 with an EntityUpdater of kind 4 for upserts, though no method here
 * calls it.
 */
package app.inventory.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityUpsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;

import java.util.ArrayList;

public final class InventoryMasterVariantSettingItemDao {
    public final EntityUpsertionAdapter entityWriter;
    public final RoomDatabase database;

    public InventoryMasterVariantSettingItemDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.entityWriter = new EntityUpsertionAdapter(new EntityInserter(appDatabase, 3),
                new EntityUpdater(appDatabase, 4));
    }

    /**
     * Never returns null: with no matching row the list is empty.
     */
    public final ArrayList findItemsBySettingId(long inventoryMasterVariantSettingId) {
        // del_flg = 0 leaves out soft-deleted items, so every returned item has del_flg false.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM inventory_master_variant_setting_item WHERE inventory_master_variant_setting_id = ? AND del_flg = 0", 1);
        acquire.bindLong(1, inventoryMasterVariantSettingId);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "inventory_master_variant_setting_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "company_id");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "common_id");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "item_type");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "enabled_deadline_alert");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "deadline_alert_day");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "del_flg");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "updated_on");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            // The list is sized from the row count, so adding every row does not make it grow.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and stops when it returns false.
            while (query.moveToNext()) {
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                long j3 = query.getLong(columnIndex3);
                String string = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string2 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string3 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                // enabled_deadline_alert becomes true for any non-zero value. deadline_alert_day
                // is read as a plain int with no null check.
                boolean z = query.getInt(columnIndex7) != 0;
                int i = query.getInt(columnIndex8);
                boolean z2 = query.getInt(columnIndex9) != 0;
                String string4 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string5 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string6 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                arrayList.add(new InventoryMasterVariantSettingItem(j, j2, j3, string, string2, string3, z, i, z2, string4, string5, string6));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is returned, even if building an item
            // throws.
            query.close();
            acquire.release();
        }
    }
}
