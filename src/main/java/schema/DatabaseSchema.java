/*
 * Holds the CREATE statements and table names of the Room database, shared by the open helper and
 * the automatic migrations: createAll builds the tables, and TABLES drives dropping and the
 * presence check. The two arrays must be kept in step by hand.
 */
package schema;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The tables of the Room database at version 3. Every statement uses IF NOT EXISTS, so running it
 * on a database that already has some of the tables adds only the missing ones.
 */
final class DatabaseSchema {
    /**
     * Nine statements in order, eight tables and one index; the index follows
     * custom_action_content, since SQLite cannot index a table that does not exist yet.
     */
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `custom_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT)",
            "CREATE TABLE IF NOT EXISTS `custom_action_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `custom_action_id` INTEGER, `target_attribute` TEXT, `action_type` TEXT, `value_to_set` TEXT)",
            "CREATE INDEX IF NOT EXISTS `index_custom_action_content_custom_action_id` ON `custom_action_content` (`custom_action_id`)",
            "CREATE TABLE IF NOT EXISTS `inventory_master` (`id` INTEGER NOT NULL, `common_id` TEXT, `company_id` INTEGER NOT NULL, `title` TEXT, `code` TEXT, `etc` TEXT, `item_image` TEXT, `del_flg` INTEGER NOT NULL, `create_user_id` INTEGER NOT NULL, `update_user_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `unit` TEXT, `category` TEXT, `create_user_name` TEXT, `update_user_name` TEXT, `user_group` TEXT, `update_date` TEXT, `updated_on` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `inventory_master_variant_setting` (`id` INTEGER NOT NULL, `inventory_master_id` INTEGER NOT NULL, `common_id` TEXT, `enabled` INTEGER NOT NULL, `position_item_ids` TEXT, `del_flg` INTEGER NOT NULL, `updated_on` TEXT, `updated_at` TEXT, `created_at` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `inventory_master_variant_setting_item` (`id` INTEGER NOT NULL, `inventory_master_variant_setting_id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `common_id` TEXT, `label` TEXT, `item_type` TEXT, `enabled_deadline_alert` INTEGER NOT NULL, `deadline_alert_day` INTEGER NOT NULL, `del_flg` INTEGER NOT NULL, `updated_on` TEXT, `updated_at` TEXT, `created_at` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `inventory_master_variant_filter` (`id` INTEGER NOT NULL, `inventory_master_id` INTEGER NOT NULL, `variant_filter_items` TEXT, `quantity` TEXT, `quantity_condition` INTEGER, `logical_quantity` TEXT, `logical_quantity_condition` INTEGER, `created_at_start_date` TEXT, `created_at_end_date` TEXT, `updated_at_start_date` TEXT, `updated_at_end_date` TEXT, `create_user_name` TEXT, `filter_empty_flag` INTEGER, `filter_deadline_flag` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `inventory_variant` (`id` INTEGER NOT NULL, `inventory_id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `common_id` TEXT, `data_key` TEXT, `code` TEXT, `quantity` TEXT, `logical_quantity` TEXT, `planned_purchase_items_quantity` TEXT, `planned_deliveries_quantity` TEXT, `has_missing_value` INTEGER NOT NULL, `deadline_alert_expired_date` TEXT, `purchase_unit_price` TEXT, `packing_slip_unit_price` TEXT, `items` TEXT, `update_user_id` INTEGER, `update_user_name` TEXT, `create_user_id` INTEGER, `create_user_name` TEXT, `del_flg` INTEGER NOT NULL, `update_date` TEXT, `updated_on` TEXT, `updated_at` TEXT, `created_at` TEXT, `stocktake_checked_at` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `inventory_variant_summary` (`id` INTEGER NOT NULL, `inventory_id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `common_id` TEXT, `summaries` TEXT, `has_missing_value` INTEGER NOT NULL, `deadline_alert_expired_date` TEXT, `updated_on` TEXT, `updated_at` TEXT, `created_at` TEXT, PRIMARY KEY(`id`))"
    };

    /**
     * The eight table names, without the index; a table added to CREATE_TABLES but not here would
     * be neither dropped by dropAllTables nor checked by onValidateSchema.
     */
    static final String[] TABLES = {
            "custom_action", "custom_action_content", "inventory_master", "inventory_master_variant_setting",
            "inventory_master_variant_setting_item", "inventory_master_variant_filter", "inventory_variant",
            "inventory_variant_summary"
    };

    /**
     * No instances; the class only holds static data and createAll.
     */
    private DatabaseSchema() {
    }

    /**
     * Runs every statement in array order. For a table that already exists, IF NOT EXISTS skips
     * the statement entirely, so a column added to a CREATE statement never reaches an older
     * database through this method.
     */
    static void createAll(SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            // A failing statement throws out of the loop, so the statements after it are not run.
            db.execSQL(sql);
        }
    }
}
