/*
 * Gives Room the insert statement and the binding step for one of four entity types, chosen once
 * by the kind passed at construction. Room compiles the statement from createQuery and then calls
 * bind for each entity before it runs the statement. Both switches read the same kind, so the
 * binding always matches the placeholders of the query that was built.
 */
package app.inventory.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSetting;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;

/**
 * Insertion adapter for the custom action and variant setting tables; kind selects the table:
 * 0 custom_action_content, 1 custom_action, 2 inventory_master_variant_setting,
 * 3 inventory_master_variant_setting_item.
 */
public final class EntityInserter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed for the adapter's lifetime, so every entity passed in must have the type this kind
     * implies. Any value other than 0, 1 or 2 selects the setting item table.
     */
    public final int kind;

    public EntityInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE means a row whose id already exists is replaced, so the insert
                // does not fail on that id.
                return "INSERT OR REPLACE INTO `custom_action_content` (`id`,`custom_action_id`,`target_attribute`,`action_type`,`value_to_set`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `custom_action` (`id`,`name`) VALUES (?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `inventory_master_variant_setting` (`id`,`inventory_master_id`,`common_id`,`enabled`,`position_item_ids`,`del_flg`,`updated_on`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `inventory_master_variant_setting_item` (`id`,`inventory_master_variant_setting_id`,`company_id`,`common_id`,`label`,`item_type`,`enabled_deadline_alert`,`deadline_alert_day`,`del_flg`,`updated_on`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the entity does not match kind. The index
                // the helper returns is not used here, because an insert has no trailing WHERE
                // placeholder to fill.
                EntityBinds.bindContent(statement, (CustomActionContent) obj);
                return;
            case 1:
                EntityBinds.bindAction(statement, (CustomAction) obj);
                return;
            case 2:
                EntityBinds.bindSetting(statement, (InventoryMasterVariantSetting) obj);
                return;
            default:
                EntityBinds.bindSettingItem(statement, (InventoryMasterVariantSettingItem) obj);
        }
    }
}
