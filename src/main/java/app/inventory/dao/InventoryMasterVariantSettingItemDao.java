package app.inventory.dao;

import W2.t_2;

import android.database.Cursor;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;

import java.util.ArrayList;

/**
 * Reads and writes inventory_master_variant_setting_item rows.
 */
public final class InventoryMasterVariantSettingItemDao {
    public final y3.j entityWriter;
    public final W2.r_2 database;

    public InventoryMasterVariantSettingItemDao(W2.r_2 appDatabase) {
        this.database = appDatabase;
        this.entityWriter = new y3.j(
                13,
                new EntityInserter(appDatabase, 3),
                new EntityUpdater(appDatabase, 4));
    }

    /**
     * Returns every non-deleted item of one setting, in cursor order. The list is empty, never
     * null, when nothing matches.
     */
    public final ArrayList findItemsBySettingId(long inventoryMasterVariantSettingId) {
        t_2 acquire = t_2.c(
                1,
                "SELECT * FROM inventory_master_variant_setting_item WHERE inventory_master_variant_setting_id = ? AND del_flg = 0");
        acquire.z(1, inventoryMasterVariantSettingId);
        W2.r_2 database = this.database;
        database.b();
        Cursor query = l5.d_2.T(database, acquire, false);
        try {
            int columnIndex = j5.a_2.o(query, "id");
            int columnIndex2 = j5.a_2.o(query, "inventory_master_variant_setting_id");
            int columnIndex3 = j5.a_2.o(query, "company_id");
            int columnIndex4 = j5.a_2.o(query, "common_id");
            int columnIndex5 = j5.a_2.o(query, "label");
            int columnIndex6 = j5.a_2.o(query, "item_type");
            int columnIndex7 = j5.a_2.o(query, "enabled_deadline_alert");
            int columnIndex8 = j5.a_2.o(query, "deadline_alert_day");
            int columnIndex9 = j5.a_2.o(query, "del_flg");
            int columnIndex10 = j5.a_2.o(query, "updated_on");
            int columnIndex11 = j5.a_2.o(query, "updated_at");
            int columnIndex12 = j5.a_2.o(query, "created_at");
            // The list is presized to the row count, so it does not grow during the loop.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                long j3 = query.getLong(columnIndex3);
                String string = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string2 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string3 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                boolean z = query.getInt(columnIndex7) != 0;
                // A NULL deadline_alert_day reads as 0.
                int i = query.getInt(columnIndex8);
                boolean z2 = query.getInt(columnIndex9) != 0;
                String string4 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string5 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string6 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                arrayList.add(new InventoryMasterVariantSettingItem(j, j2, j3, string, string2, string3, z, i, z2, string4, string5, string6));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.j();
        }
    }
}
