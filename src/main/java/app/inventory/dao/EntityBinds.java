/*
 * Copies entity fields into a prepared SQLite statement at fixed 1-based positions, one static
 * method per entity, so a caller can bind a full row before running it. Nullable strings and boxed
 * ids go through two helpers that bind NULL for a null value, and booleans are stored as 1 or 0.
 * For example, a custom action fills positions 1 and 2 and returns 3.
 */
package app.inventory.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSetting;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;

/**
 * Binds the columns of one entity in table order; each method returns the next free index.
 */
final class EntityBinds {
    private EntityBinds() {
    }

    /**
     * A null string is bound as SQL NULL instead of being handed to bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Checking for null first matters because passing a null Long to bindLong would unbox it and
     * throw NullPointerException.
     */
    private static void bindId(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * The binding order must match the placeholder order in the statement's SQL, or values land in
     * the wrong columns.
     */
    static int bindContent(SupportSQLiteStatement statement, CustomActionContent content) {
        bindId(statement, 1, content.id);
        bindId(statement, 2, content.custom_action_id);
        bindText(statement, 3, content.target_attribute);
        bindText(statement, 4, content.getAction_type());
        bindText(statement, 5, content.value_to_set);
        return 6;
    }

    static int bindAction(SupportSQLiteStatement statement, CustomAction action) {
        bindId(statement, 1, action.id);
        bindText(statement, 2, action.name);
        return 3;
    }

    static int bindSetting(SupportSQLiteStatement statement, InventoryMasterVariantSetting setting) {
        statement.bindLong(1, setting.getId());
        statement.bindLong(2, setting.getInventoryMasterId());
        bindText(statement, 3, setting.getCommonId());
        // SQLite has no boolean type, so enabled and delFlg are stored as 1 for true and 0 for
        // false.
        statement.bindLong(4, setting.getEnabled() ? 1L : 0L);
        bindText(statement, 5, setting.getPositionItemIds());
        statement.bindLong(6, setting.getDelFlg() ? 1L : 0L);
        bindText(statement, 7, setting.getUpdatedOn());
        bindText(statement, 8, setting.getUpdatedAt());
        bindText(statement, 9, setting.getCreatedAt());
        return 10;
    }

    static int bindSettingItem(SupportSQLiteStatement statement, InventoryMasterVariantSettingItem item) {
        statement.bindLong(1, item.getId());
        statement.bindLong(2, item.getInventoryMasterVariantSettingId());
        statement.bindLong(3, item.getCompanyId());
        bindText(statement, 4, item.getCommonId());
        bindText(statement, 5, item.getLabel());
        bindText(statement, 6, item.getItemType());
        statement.bindLong(7, item.getEnabledDeadlineAlert() ? 1L : 0L);
        // The deadline day is widened to a long for bindLong, and the two flags around it use the
        // same 1 or 0 encoding.
        statement.bindLong(8, item.getDeadlineAlertDay());
        statement.bindLong(9, item.getDelFlg() ? 1L : 0L);
        bindText(statement, 10, item.getUpdatedOn());
        bindText(statement, 11, item.getUpdatedAt());
        bindText(statement, 12, item.getCreatedAt());
        return 13;
    }
}
