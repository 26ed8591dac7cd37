/*
 * Supplies Room with the UPDATE statement and the parameter bindings for one of four inventory
 * tables, picked once by kind. createQuery and bind must agree with each other. Every statement
 * sets each column, including id, and ends with WHERE `id` = ?. bind fills the placeholders in
 * column order and then binds the entity's id once more for the WHERE clause. Nullable fields
 * become SQL NULL, booleans become 0 or 1, and list fields are stored as Gson JSON text.
 * InventoryDaoSet uses kind 0 and InventoryMasterVariantFilterDao uses kind 1, each pairing it in
 * an EntityUpsertionAdapter with an InventoryInsertAdapter of the same kind.
 */
package app.inventory.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMaster;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterItemImage;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummary;

import app.converter.BigDecimalConverter;

/**
 * The class is typed on Object so one class can serve all four entity types. bind casts obj to the
 * entity of the current kind, so an object of any other type throws ClassCastException.
 */
public final class InventoryEntityUpdater extends EntityDeletionOrUpdateAdapter<Object> {
    // Selects the entity table: 0 master, 1 variant filter, 2 variant, otherwise variant summary
    public final int kind;
    public final Object owner;

    /**
     * createQuery and bind switch on the same kind, so an instance always binds the entity whose
     * table its statement targets.
     */
    public InventoryEntityUpdater(Object ownerDaoSet, RoomDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
        this.owner = ownerDaoSet;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The 19 SET columns plus the WHERE id make 20 placeholders, matching bind indices
                // 1 to 20. id is set to the same value it is matched on, so the row keeps its key.
                return "UPDATE `inventory_master` SET `id` = ?,`common_id` = ?,`company_id` = ?,`title` = ?,`code` = ?,`etc` = ?,`item_image` = ?,`del_flg` = ?,`create_user_id` = ?,`update_user_id` = ?,`created_at` = ?,`updated_at` = ?,`unit` = ?,`category` = ?,`create_user_name` = ?,`update_user_name` = ?,`user_group` = ?,`update_date` = ?,`updated_on` = ? WHERE `id` = ?";
            case 1:
                // The 14 SET columns plus the WHERE id make 15 placeholders, matching the kind 1
                // bindings.
                return "UPDATE `inventory_master_variant_filter` SET `id` = ?,`inventory_master_id` = ?,`variant_filter_items` = ?,`quantity` = ?,`quantity_condition` = ?,`logical_quantity` = ?,`logical_quantity_condition` = ?,`created_at_start_date` = ?,`created_at_end_date` = ?,`updated_at_start_date` = ?,`updated_at_end_date` = ?,`create_user_name` = ?,`filter_empty_flag` = ?,`filter_deadline_flag` = ? WHERE `id` = ?";
            case 2:
                // The 25 SET columns plus the WHERE id make 26 placeholders, matching the kind 2
                // bindings.
                return "UPDATE `inventory_variant` SET `id` = ?,`inventory_id` = ?,`company_id` = ?,`common_id` = ?,`data_key` = ?,`code` = ?,`quantity` = ?,`logical_quantity` = ?,`planned_purchase_items_quantity` = ?,`planned_deliveries_quantity` = ?,`has_missing_value` = ?,`deadline_alert_expired_date` = ?,`purchase_unit_price` = ?,`packing_slip_unit_price` = ?,`items` = ?,`update_user_id` = ?,`update_user_name` = ?,`create_user_id` = ?,`create_user_name` = ?,`del_flg` = ?,`update_date` = ?,`updated_on` = ?,`updated_at` = ?,`created_at` = ?,`stocktake_checked_at` = ? WHERE `id` = ?";
            default:
                // The 10 SET columns plus the WHERE id make 11 placeholders, matching the default
                // bindings.
                return "UPDATE `inventory_variant_summary` SET `id` = ?,`inventory_id` = ?,`company_id` = ?,`common_id` = ?,`summaries` = ?,`has_missing_value` = ?,`deadline_alert_expired_date` = ?,`updated_on` = ?,`updated_at` = ?,`created_at` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0: {
                InventoryMaster inventoryMaster = (InventoryMaster) obj;
                // Position 1 writes the id column with the same value that position 20 uses in the
                // WHERE clause.
                sqlStatement.bindLong(1, inventoryMaster.getId());
                if (inventoryMaster.getCommonId() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, inventoryMaster.getCommonId());
                }
                sqlStatement.bindLong(3, inventoryMaster.getCompanyId());
                if (inventoryMaster.getTitle() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, inventoryMaster.getTitle());
                }
                if (inventoryMaster.getCode() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, inventoryMaster.getCode());
                }
                if (inventoryMaster.getEtc() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, inventoryMaster.getEtc());
                }
                // The item image is stored by its URL only
                InventoryMasterItemImage itemImage = inventoryMaster.getItemImage();
                // A missing image and an image whose URL is null both end up as NULL in
                // item_image.
                String str = itemImage != null ? itemImage.getUrl() : null;
                if (str == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, str);
                }
                // del_flg is written as an integer, 1 for true and 0 for false.
                sqlStatement.bindLong(8, inventoryMaster.getDelFlg() ? 1L : 0L);
                sqlStatement.bindLong(9, inventoryMaster.getCreateUserId());
                sqlStatement.bindLong(10, inventoryMaster.getUpdateUserId());
                if (inventoryMaster.getCreatedAt() == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, inventoryMaster.getCreatedAt());
                }
                if (inventoryMaster.getUpdatedAt() == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, inventoryMaster.getUpdatedAt());
                }
                if (inventoryMaster.getUnit() == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindString(13, inventoryMaster.getUnit());
                }
                if (inventoryMaster.getCategory() == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindString(14, inventoryMaster.getCategory());
                }
                if (inventoryMaster.getCreateUserName() == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindString(15, inventoryMaster.getCreateUserName());
                }
                if (inventoryMaster.getUpdateUserName() == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindString(16, inventoryMaster.getUpdateUserName());
                }
                if (inventoryMaster.getUserGroup() == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindString(17, inventoryMaster.getUserGroup());
                }
                if (inventoryMaster.getUpdateDate() == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindString(18, inventoryMaster.getUpdateDate());
                }
                if (inventoryMaster.getUpdatedOn() == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, inventoryMaster.getUpdatedOn());
                }
                // The id is bound a second time to fill the 20th placeholder, the one in WHERE
                // `id` = ?.
                sqlStatement.bindLong(20, inventoryMaster.getId());
                return;
            }
            case 1: {
                InventoryMasterVariantFilter inventoryMasterVariantFilter = (InventoryMasterVariantFilter) obj;
                sqlStatement.bindLong(1, inventoryMasterVariantFilter.getId());
                sqlStatement.bindLong(2, inventoryMasterVariantFilter.getInventoryMasterId());
                // Gson renders a null list as the JSON text null rather than returning Java null.
                // A missing list is therefore stored as that literal, and Gson reads it back as
                // null.
                String fromFilterItemList = new Gson().toJson(inventoryMasterVariantFilter.getVariantFilterItems());
                if (fromFilterItemList == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, fromFilterItemList);
                }
                if (inventoryMasterVariantFilter.getQuantity() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, inventoryMasterVariantFilter.getQuantity());
                }
                if (inventoryMasterVariantFilter.getQuantityCondition() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    // The condition code is an Integer widened to long for bindLong; a null
                    // condition stays NULL.
                    sqlStatement.bindLong(5, inventoryMasterVariantFilter.getQuantityCondition().intValue());
                }
                if (inventoryMasterVariantFilter.getLogicalQuantity() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, inventoryMasterVariantFilter.getLogicalQuantity());
                }
                if (inventoryMasterVariantFilter.getLogicalQuantityCondition() == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindLong(7, inventoryMasterVariantFilter.getLogicalQuantityCondition().intValue());
                }
                if (inventoryMasterVariantFilter.getCreatedAtStartDate() == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, inventoryMasterVariantFilter.getCreatedAtStartDate());
                }
                if (inventoryMasterVariantFilter.getCreatedAtEndDate() == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, inventoryMasterVariantFilter.getCreatedAtEndDate());
                }
                if (inventoryMasterVariantFilter.getUpdatedAtStartDate() == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, inventoryMasterVariantFilter.getUpdatedAtStartDate());
                }
                if (inventoryMasterVariantFilter.getUpdatedAtEndDate() == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, inventoryMasterVariantFilter.getUpdatedAtEndDate());
                }
                if (inventoryMasterVariantFilter.getCreateUserName() == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, inventoryMasterVariantFilter.getCreateUserName());
                }
                Boolean filterEmptyFlag = inventoryMasterVariantFilter.getFilterEmptyFlag();
                // num starts as null and is set only when the deadline flag is present, so a
                // missing flag binds NULL at position 14.
                Integer num = null;
                // Nullable Boolean flags keep three states: null becomes NULL, true becomes 1 and
                // false becomes 0.
                Integer valueOf = filterEmptyFlag == null ? null : Integer.valueOf(inventoryMasterVariantFilter.getFilterEmptyFlag().booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindLong(13, valueOf.intValue());
                }
                if (inventoryMasterVariantFilter.getFilterDeadlineFlag() != null) {
                    num = Integer.valueOf(inventoryMasterVariantFilter.getFilterDeadlineFlag().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, num.intValue());
                }
                // Position 15 repeats the id for the WHERE clause.
                sqlStatement.bindLong(15, inventoryMasterVariantFilter.getId());
                return;
            }
            case 2: {
                InventoryVariant inventoryVariant = (InventoryVariant) obj;
                sqlStatement.bindLong(1, inventoryVariant.getId());
                sqlStatement.bindLong(2, inventoryVariant.getInventoryId());
                sqlStatement.bindLong(3, inventoryVariant.getCompanyId());
                if (inventoryVariant.getCommonId() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, inventoryVariant.getCommonId());
                }
                if (inventoryVariant.getDataKey() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, inventoryVariant.getDataKey());
                }
                if (inventoryVariant.getCode() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, inventoryVariant.getCode());
                }
                // Decimal quantities and prices are written as the text that BigDecimalConverter
                // returns. A null from the converter binds NULL.
                String fromBigDecimal = BigDecimalConverter.fromBigDecimal(inventoryVariant.getQuantity());
                if (fromBigDecimal == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, fromBigDecimal);
                }
                String fromBigDecimal2 = BigDecimalConverter.fromBigDecimal(inventoryVariant.getLogicalQuantity());
                if (fromBigDecimal2 == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, fromBigDecimal2);
                }
                String fromBigDecimal3 = BigDecimalConverter.fromBigDecimal(inventoryVariant.getPlannedPurchaseItemsQuantity());
                if (fromBigDecimal3 == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, fromBigDecimal3);
                }
                String fromBigDecimal4 = BigDecimalConverter.fromBigDecimal(inventoryVariant.getPlannedDeliveriesQuantity());
                if (fromBigDecimal4 == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, fromBigDecimal4);
                }
                // has_missing_value is written as 1 for true and 0 for false.
                sqlStatement.bindLong(11, inventoryVariant.getHasMissingValue() ? 1L : 0L);
                if (inventoryVariant.getDeadlineAlertExpiredDate() == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, inventoryVariant.getDeadlineAlertExpiredDate());
                }
                String fromBigDecimal5 = BigDecimalConverter.fromBigDecimal(inventoryVariant.getPurchaseUnitPrice());
                if (fromBigDecimal5 == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindString(13, fromBigDecimal5);
                }
                String fromBigDecimal6 = BigDecimalConverter.fromBigDecimal(inventoryVariant.getPackingSlipUnitPrice());
                if (fromBigDecimal6 == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindString(14, fromBigDecimal6);
                }
                // Variant items go through Gson like the filter list, so a null list is also
                // stored as the JSON text null.
                String fromVariantItems = new Gson().toJson(inventoryVariant.getItems());
                if (fromVariantItems == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindString(15, fromVariantItems);
                }
                // User ids are nullable Longs here and bind NULL when absent, whereas the master
                // entity's user ids are bound directly as longs.
                if (inventoryVariant.getUpdateUserId() == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindLong(16, inventoryVariant.getUpdateUserId().longValue());
                }
                if (inventoryVariant.getUpdateUserName() == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindString(17, inventoryVariant.getUpdateUserName());
                }
                if (inventoryVariant.getCreateUserId() == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindLong(18, inventoryVariant.getCreateUserId().longValue());
                }
                if (inventoryVariant.getCreateUserName() == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, inventoryVariant.getCreateUserName());
                }
                // del_flg becomes 1 or 0, the same encoding the kind 0 branch uses.
                sqlStatement.bindLong(20, inventoryVariant.getDelFlg() ? 1L : 0L);
                if (inventoryVariant.getUpdateDate() == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindString(21, inventoryVariant.getUpdateDate());
                }
                if (inventoryVariant.getUpdatedOn() == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindString(22, inventoryVariant.getUpdatedOn());
                }
                if (inventoryVariant.getUpdatedAt() == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindString(23, inventoryVariant.getUpdatedAt());
                }
                if (inventoryVariant.getCreatedAt() == null) {
                    sqlStatement.bindNull(24);
                } else {
                    sqlStatement.bindString(24, inventoryVariant.getCreatedAt());
                }
                if (inventoryVariant.getStocktakeCheckedAt() == null) {
                    sqlStatement.bindNull(25);
                } else {
                    sqlStatement.bindString(25, inventoryVariant.getStocktakeCheckedAt());
                }
                // Position 26 repeats the id for the WHERE clause.
                sqlStatement.bindLong(26, inventoryVariant.getId());
                return;
            }
            default: {
                // Any kind other than 0, 1 or 2 reaches this cast, so such an instance must only
                // be given InventoryVariantSummary objects.
                InventoryVariantSummary inventoryVariantSummary = (InventoryVariantSummary) obj;
                sqlStatement.bindLong(1, inventoryVariantSummary.getId());
                sqlStatement.bindLong(2, inventoryVariantSummary.getInventoryId());
                sqlStatement.bindLong(3, inventoryVariantSummary.getCompanyId());
                if (inventoryVariantSummary.getCommonId() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, inventoryVariantSummary.getCommonId());
                }
                // The summaries collection is stored as Gson JSON text, with a null collection
                // written as the literal null.
                String fromSummaries = new Gson().toJson(inventoryVariantSummary.getSummaries());
                if (fromSummaries == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, fromSummaries);
                }
                // has_missing_value is written as 1 for true and 0 for false.
                sqlStatement.bindLong(6, inventoryVariantSummary.getHasMissingValue() ? 1L : 0L);
                if (inventoryVariantSummary.getDeadlineAlertExpiredDate() == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, inventoryVariantSummary.getDeadlineAlertExpiredDate());
                }
                if (inventoryVariantSummary.getUpdatedOn() == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, inventoryVariantSummary.getUpdatedOn());
                }
                if (inventoryVariantSummary.getUpdatedAt() == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, inventoryVariantSummary.getUpdatedAt());
                }
                if (inventoryVariantSummary.getCreatedAt() == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, inventoryVariantSummary.getCreatedAt());
                }
                // Position 11 repeats the id for the WHERE clause.
                sqlStatement.bindLong(11, inventoryVariantSummary.getId());
                return;
            }
        }
    }
}
