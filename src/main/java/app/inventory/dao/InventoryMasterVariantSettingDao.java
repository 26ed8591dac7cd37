/*
 * Stores and loads the variant setting of an inventory master. insert upserts the entity inside a
 * transaction, using an EntityUpsertionAdapter built from an EntityInserter of kind 2 and an
 * EntityUpdater of kind 3. findSettingByInventoryMasterId returns the first row for a master id
 * whose del_flg is 0, or null when there is none.
 */
package app.inventory.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityUpsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSetting;

public final class InventoryMasterVariantSettingDao {
    public final EntityUpsertionAdapter entityWriter;
    public final RoomDatabase database;

    public InventoryMasterVariantSettingDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.entityWriter = new EntityUpsertionAdapter(new EntityInserter(appDatabase, 2),
                new EntityUpdater(appDatabase, 3));
    }

    /**
     * Inserts the setting, or updates the stored row with its id, in one transaction.
     */
    public final void insert(InventoryMasterVariantSetting setting) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If the upsert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        try {
            this.entityWriter.upsert(setting);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final InventoryMasterVariantSetting findSettingByInventoryMasterId(long inventoryMasterId) {
        InventoryMasterVariantSetting inventoryMasterVariantSetting;
        // Rows with a non-zero del_flg are excluded, so soft-deleted settings read as absent.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM inventory_master_variant_setting WHERE inventory_master_id = ? AND del_flg = 0", 1);
        acquire.bindLong(1, inventoryMasterId);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cursor copy and no cancellation signal.
        Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "inventory_master_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "common_id");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "enabled");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "position_item_ids");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "del_flg");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "updated_on");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            // Only the first match is mapped; with no live row the result is null.
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                String string = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                // enabled is read with no null check and turned into a primitive boolean, any
                // non-zero value meaning true.
                boolean z = query.getInt(columnIndex4) != 0;
                String string2 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                // The WHERE clause admits only del_flg 0, so this value is always false in a
                // returned setting.
                boolean z2 = query.getInt(columnIndex6) != 0;
                String string3 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string4 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                inventoryMasterVariantSetting = new InventoryMasterVariantSetting(
                        j,
                        j2,
                        string,
                        z,
                        string2,
                        z2,
                        string3,
                        string4,
                        query.isNull(columnIndex9) ? null : query.getString(columnIndex9));
            } else {
                inventoryMasterVariantSetting = null;
            }
            return inventoryMasterVariantSetting;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            query.close();
            acquire.release();
        }
    }
}
