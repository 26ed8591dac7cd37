package app.inventory.dao;

import W2.t_2;

import android.database.Cursor;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSetting;

/**
 * Reads and writes inventory_master_variant_setting rows.
 */
public final class InventoryMasterVariantSettingDao {
    public final y3.j entityWriter;
    public final W2.r_2 database;

    public InventoryMasterVariantSettingDao(W2.r_2 appDatabase) {
        this.database = appDatabase;
        this.entityWriter = new y3.j(
                13,
                new EntityInserter(appDatabase, 2),
                new EntityUpdater(appDatabase, 3));
    }

    /**
     * Only settings with del_flg = 0 are returned. The first match is used, and null is returned
     * when none exists.
     */
    public final InventoryMasterVariantSetting findSettingByInventoryMasterId(long inventoryMasterId) {
        InventoryMasterVariantSetting inventoryMasterVariantSetting;
        t_2 acquire = t_2.c(
                1,
                "SELECT * FROM inventory_master_variant_setting WHERE inventory_master_id = ? AND del_flg = 0");
        acquire.z(1, inventoryMasterId);
        W2.r_2 database = this.database;
        database.b();
        Cursor query = l5.d_2.T(database, acquire, false);
        try {
            int columnIndex = j5.a_2.o(query, "id");
            int columnIndex2 = j5.a_2.o(query, "inventory_master_id");
            int columnIndex3 = j5.a_2.o(query, "common_id");
            int columnIndex4 = j5.a_2.o(query, "enabled");
            int columnIndex5 = j5.a_2.o(query, "position_item_ids");
            int columnIndex6 = j5.a_2.o(query, "del_flg");
            int columnIndex7 = j5.a_2.o(query, "updated_on");
            int columnIndex8 = j5.a_2.o(query, "updated_at");
            int columnIndex9 = j5.a_2.o(query, "created_at");
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                String string = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                // enabled and del_flg are read as primitives, so a NULL column reads as 0, which
                // is false.
                boolean z = query.getInt(columnIndex4) != 0;
                String string2 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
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
            query.close();
            acquire.j();
        }
    }
}
