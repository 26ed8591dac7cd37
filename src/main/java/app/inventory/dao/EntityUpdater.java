/*
 * Gives Room an update-or-delete statement keyed on id for one of five entity types, chosen by
 * kind; the delete flag turns every kind into a DELETE. bind fills the placeholders of the query
 * from createQuery. The WHERE id placeholder always comes last, after whatever SET columns the
 * EntityBinds helper fills. Kind 2 has no update form and is handled as a delete whatever the flag
 * says.
 */
package app.inventory.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSetting;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;

/**
 * Update (or, when delete is set, delete) adapter; kind selects the table: 0 custom_action_content,
 * 1 custom_action, 2 inventory_master_variant_filter, 3 inventory_master_variant_setting,
 * 4 inventory_master_variant_setting_item.
 */
public final class EntityUpdater extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;
    public final boolean delete;

    /**
     * Builds an update adapter, though kind 2 still produces a delete.
     */
    public EntityUpdater(RoomDatabase database, int kind) {
        this(database, false, kind);
    }

    public EntityUpdater(RoomDatabase database, boolean delete, int kind) {
        super(database);
        this.delete = delete;
        this.kind = kind;
    }

    /**
     * Table name used only by the DELETE form. Every kind above 3 maps to the setting item table.
     */
    private String table() {
        switch (this.kind) {
            case 0:
                return "custom_action_content";
            case 1:
                return "custom_action";
            case 2:
                return "inventory_master_variant_filter";
            case 3:
                return "inventory_master_variant_setting";
            default:
                return "inventory_master_variant_setting_item";
        }
    }

    @Override
    public final String createQuery() {
        // Kind 2 has no UPDATE statement, so its adapter deletes even when built with delete
        // false. bind matches this by binding only placeholder 1 for that kind.
        if (this.delete || this.kind == 2) {
            return "DELETE FROM `" + table() + "` WHERE `id` = ?";
        }
        switch (this.kind) {
            case 0:
                // UPDATE OR ABORT stops the statement on a constraint violation. This query has
                // six placeholders, so the helper must return 6 for the id to land in the WHERE
                // clause.
                return "UPDATE OR ABORT `custom_action_content` SET `id` = ?,`custom_action_id` = ?,`target_attribute` = ?,`action_type` = ?,`value_to_set` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `custom_action` SET `id` = ?,`name` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `inventory_master_variant_setting` SET `id` = ?,`inventory_master_id` = ?,`common_id` = ?,`enabled` = ?,`position_item_ids` = ?,`del_flg` = ?,`updated_on` = ?,`updated_at` = ?,`created_at` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `inventory_master_variant_setting_item` SET `id` = ?,`inventory_master_variant_setting_id` = ?,`company_id` = ?,`common_id` = ?,`label` = ?,`item_type` = ?,`enabled_deadline_alert` = ?,`deadline_alert_day` = ?,`del_flg` = ?,`updated_on` = ?,`updated_at` = ?,`created_at` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // next is the index of the WHERE id placeholder. It is 1 for a delete, which has no other
        // placeholder; for an update it is the index the bind helper returns after it fills the
        // SET columns.
        int next;
        Long id;
        switch (this.kind) {
            case 0:
                id = ((CustomActionContent) obj).id;
                next = this.delete ? 1 : EntityBinds.bindContent(statement, (CustomActionContent) obj);
                break;
            case 1:
                id = ((CustomAction) obj).id;
                next = this.delete ? 1 : EntityBinds.bindAction(statement, (CustomAction) obj);
                break;
            case 2:
                // The filter's query is always the one-placeholder DELETE, so its id goes straight
                // to index 1 and the method returns early.
                statement.bindLong(1, ((InventoryMasterVariantFilter) obj).getId());
                return;
            case 3:
                id = ((InventoryMasterVariantSetting) obj).getId();
                next = this.delete ? 1 : EntityBinds.bindSetting(statement, (InventoryMasterVariantSetting) obj);
                break;
            default:
                id = ((InventoryMasterVariantSettingItem) obj).getId();
                next = this.delete ? 1 : EntityBinds.bindSettingItem(statement, (InventoryMasterVariantSettingItem) obj);
                break;
        }
        // A null id binds NULL. In SQL, id = NULL matches no row, so the statement then changes
        // nothing.
        if (id == null) {
            statement.bindNull(next);
        } else {
            statement.bindLong(next, id);
        }
    }
}
