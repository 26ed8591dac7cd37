/*
 * Binds inventory entities into Room INSERT statements for one of four tables, chosen by the
 * integer kind fixed at construction. Room calls createQuery to get the SQL with one placeholder
 * per column, then calls bind for each entity to fill those placeholders in column order before
 * the insert runs. The kind also fixes which entity class bind casts obj to, and which DAO class
 * it casts dao to in order to reach converter fields. Kind, entity and DAO must therefore agree,
 * or bind throws ClassCastException. Nullable values bind as SQL NULL, non-null booleans as 1 or
 * 0, and lists or maps are written as JSON text with Gson.
 */
package app.inventory.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMaster;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterItemImage;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummary;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummaryItem;

import java.util.Map;

import app.converter.BigDecimalConverter;
import app.converter.ItemImageConverter;
import app.converter.SummariesConverter;

/**
 * Insertion adapter shared by four entity tables; {@code kind} selects the table
 * and {@code dao} is the DAO whose type converters are used while binding.
 */
public final class InventoryInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Table selector: 0 is inventory_master, 1 the variant filter table, 2 inventory_variant, and
     * any other value the variant summary table. Being final, it keeps the SQL from createQuery
     * and the bindings in bind matched.
     */
    public final int kind;
    /**
     * Held as Object and cast in bind to the DAO class that matches kind, only to reach its
     * converter fields. The cast is done on each call, so a mismatched DAO fails during the first
     * bind and not at construction.
     */
    public final Object dao;

    /**
     * The database goes to Room's base class, which compiles and reuses the statement. Kind is
     * accepted as given, so any value outside 0 to 2 selects the summary table.
     */
    public InventoryInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * The column order in each string defines the 1-based bind indices used by the matching case
     * in bind, so adding or reordering a column means changing both places and the count of
     * question marks. Example: inventory_master lists 19 columns and 19 placeholders, so its case
     * binds indices 1 through 19.
     */
    @Override
    public final String createQuery() {
        // The cases follow the same order as the switch in bind, so a given kind picks the same
        // table in both methods.
        switch (this.kind) {
            case 0:
                return "INSERT INTO `inventory_master` (`id`,`common_id`,`company_id`,`title`,`code`,`etc`,`item_image`,`del_flg`,`create_user_id`,`update_user_id`,`created_at`,`updated_at`,`unit`,`category`,`create_user_name`,`update_user_name`,`user_group`,`update_date`,`updated_on`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT INTO `inventory_master_variant_filter` (`id`,`inventory_master_id`,`variant_filter_items`,`quantity`,`quantity_condition`,`logical_quantity`,`logical_quantity_condition`,`created_at_start_date`,`created_at_end_date`,`updated_at_start_date`,`updated_at_end_date`,`create_user_name`,`filter_empty_flag`,`filter_deadline_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT INTO `inventory_variant` (`id`,`inventory_id`,`company_id`,`common_id`,`data_key`,`code`,`quantity`,`logical_quantity`,`planned_purchase_items_quantity`,`planned_deliveries_quantity`,`has_missing_value`,`deadline_alert_expired_date`,`purchase_unit_price`,`packing_slip_unit_price`,`items`,`update_user_id`,`update_user_name`,`create_user_id`,`create_user_name`,`del_flg`,`update_date`,`updated_on`,`updated_at`,`created_at`,`stocktake_checked_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `inventory_variant_summary` (`id`,`inventory_id`,`company_id`,`common_id`,`summaries`,`has_missing_value`,`deadline_alert_expired_date`,`updated_on`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Room calls this once per entity with a statement compiled from createQuery. Values are read
     * from obj through its getters, and nothing is written back to the entity.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // These locals are shared across cases. deadlineFlag is set only in case 1, delFlag starts
        // at 0 and becomes 1 only in case 2, and emptyFlag starts null so that a null filter flag
        // binds NULL.
        Integer deadlineFlag;
        int delFlag = 0;
        Integer emptyFlag = null;
        switch (this.kind) {
            case 0:
                // Expects an InventoryMaster when kind is 0; any other entity type throws
                // ClassCastException before anything is bound.
                InventoryMaster inventoryMaster = (InventoryMaster) obj;
                statement.bindLong(1, inventoryMaster.getId());
                // Every string column follows one pattern: a null getter result binds SQL NULL,
                // and otherwise the text is bound unchanged.
                if (inventoryMaster.getCommonId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, inventoryMaster.getCommonId());
                }
                statement.bindLong(3, inventoryMaster.getCompanyId());
                if (inventoryMaster.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inventoryMaster.getTitle());
                }
                if (inventoryMaster.getCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, inventoryMaster.getCode());
                }
                if (inventoryMaster.getEtc() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, inventoryMaster.getEtc());
                }
                // Here the DAO is cast to InventoryDaoSet, after the first six columns are already
                // bound.
                ItemImageConverter itemImageConverter = ((InventoryDaoSet) this.dao).itemImageConverter;
                InventoryMasterItemImage itemImage = inventoryMaster.getItemImage();
                // getClass is called only for its side effect: it throws NullPointerException when
                // the converter field is null and otherwise does nothing.
                itemImageConverter.getClass();
                // Only the image URL is stored. A null image and an image with a null URL both
                // bind NULL to item_image, while an image with a URL string binds that string.
                String url = itemImage != null ? itemImage.getUrl() : null;
                if (url == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, url);
                }
                // del_flg is stored as 1 for true and 0 for false.
                statement.bindLong(8, inventoryMaster.getDelFlg() ? 1L : 0L);
                statement.bindLong(9, inventoryMaster.getCreateUserId());
                statement.bindLong(10, inventoryMaster.getUpdateUserId());
                if (inventoryMaster.getCreatedAt() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, inventoryMaster.getCreatedAt());
                }
                if (inventoryMaster.getUpdatedAt() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, inventoryMaster.getUpdatedAt());
                }
                if (inventoryMaster.getUnit() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, inventoryMaster.getUnit());
                }
                if (inventoryMaster.getCategory() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, inventoryMaster.getCategory());
                }
                if (inventoryMaster.getCreateUserName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, inventoryMaster.getCreateUserName());
                }
                if (inventoryMaster.getUpdateUserName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, inventoryMaster.getUpdateUserName());
                }
                if (inventoryMaster.getUserGroup() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, inventoryMaster.getUserGroup());
                }
                if (inventoryMaster.getUpdateDate() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, inventoryMaster.getUpdateDate());
                }
                // Every case ends in return on both branches. The switch has no break statements,
                // so without these returns control would fall into the next case, and its cast
                // would throw ClassCastException.
                if (inventoryMaster.getUpdatedOn() == null) {
                    statement.bindNull(19);
                    return;
                } else {
                    statement.bindString(19, inventoryMaster.getUpdatedOn());
                    return;
                }
            case 1:
                // Expects an InventoryMasterVariantFilter when kind is 1, with an
                // InventoryMasterVariantFilterDao in dao.
                InventoryMasterVariantFilter inventoryMasterVariantFilter = (InventoryMasterVariantFilter) obj;
                statement.bindLong(1, inventoryMasterVariantFilter.getId());
                statement.bindLong(2, inventoryMasterVariantFilter.getInventoryMasterId());
                ((InventoryMasterVariantFilterDao) this.dao).variantFilterItemsConverter.getClass();
                // The getClass call just above throws if the DAO's converter field is null; the
                // filter items are then serialised directly with a new Gson instance. Gson turns a
                // null list into the text null, so column 3 then receives that text and not SQL
                // NULL.
                String filterItemsJson = new Gson().toJson(inventoryMasterVariantFilter.getVariantFilterItems());
                if (filterItemsJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, filterItemsJson);
                }
                if (inventoryMasterVariantFilter.getQuantity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inventoryMasterVariantFilter.getQuantity());
                }
                if (inventoryMasterVariantFilter.getQuantityCondition() == null) {
                    statement.bindNull(5);
                } else {
                    // The condition codes are boxed integers: null binds NULL, and otherwise their
                    // int value is bound as a long.
                    statement.bindLong(5, inventoryMasterVariantFilter.getQuantityCondition().intValue());
                }
                if (inventoryMasterVariantFilter.getLogicalQuantity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, inventoryMasterVariantFilter.getLogicalQuantity());
                }
                if (inventoryMasterVariantFilter.getLogicalQuantityCondition() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, inventoryMasterVariantFilter.getLogicalQuantityCondition().intValue());
                }
                if (inventoryMasterVariantFilter.getCreatedAtStartDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, inventoryMasterVariantFilter.getCreatedAtStartDate());
                }
                if (inventoryMasterVariantFilter.getCreatedAtEndDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, inventoryMasterVariantFilter.getCreatedAtEndDate());
                }
                if (inventoryMasterVariantFilter.getUpdatedAtStartDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, inventoryMasterVariantFilter.getUpdatedAtStartDate());
                }
                if (inventoryMasterVariantFilter.getUpdatedAtEndDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, inventoryMasterVariantFilter.getUpdatedAtEndDate());
                }
                if (inventoryMasterVariantFilter.getCreateUserName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, inventoryMasterVariantFilter.getCreateUserName());
                }
                // Nullable Boolean flags map to three states: null to NULL, true to 1, false to 0.
                // Example: a filter whose empty flag is false and whose deadline flag is null
                // binds 0 at index 13 and NULL at index 14.
                Boolean filterEmptyFlag = inventoryMasterVariantFilter.getFilterEmptyFlag();
                if (filterEmptyFlag != null) {
                    emptyFlag = Integer.valueOf(inventoryMasterVariantFilter.getFilterEmptyFlag().booleanValue() ? 1 : 0);
                }
                if (emptyFlag == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, emptyFlag.intValue());
                }
                // Same three-state mapping as the empty flag, computed into deadlineFlag.
                if (inventoryMasterVariantFilter.getFilterDeadlineFlag() != null) {
                    deadlineFlag = Integer.valueOf(inventoryMasterVariantFilter.getFilterDeadlineFlag().booleanValue() ? 1 : 0);
                } else {
                    deadlineFlag = null;
                }
                if (deadlineFlag == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    statement.bindLong(14, deadlineFlag.intValue());
                    return;
                }
            case 2:
                // Expects an InventoryVariant; this case binds all 25 columns of
                // inventory_variant.
                InventoryVariant inventoryVariant = (InventoryVariant) obj;
                statement.bindLong(1, inventoryVariant.getId());
                statement.bindLong(2, inventoryVariant.getInventoryId());
                statement.bindLong(3, inventoryVariant.getCompanyId());
                if (inventoryVariant.getCommonId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inventoryVariant.getCommonId());
                }
                if (inventoryVariant.getDataKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, inventoryVariant.getDataKey());
                }
                if (inventoryVariant.getCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, inventoryVariant.getCode());
                }
                // This cast requires an InventoryVariantDao when kind is 2; any other DAO type
                // throws ClassCastException before the quantity is bound.
                InventoryVariantDao variantDao = (InventoryVariantDao) this.dao;
                // Each getClass on a converter field only checks that field for null. The
                // conversion itself goes through the static fromBigDecimal, and a null result from
                // it binds NULL.
                variantDao.bigDecimalConverter.getClass();
                String quantity = BigDecimalConverter.fromBigDecimal(inventoryVariant.getQuantity());
                if (quantity == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, quantity);
                }
                variantDao.bigDecimalConverter.getClass();
                String logicalQuantity = BigDecimalConverter.fromBigDecimal(inventoryVariant.getLogicalQuantity());
                if (logicalQuantity == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, logicalQuantity);
                }
                // The remaining decimal columns call the static converter directly, without a null
                // check on the DAO field.
                String plannedPurchaseItemsQuantity = BigDecimalConverter.fromBigDecimal(inventoryVariant.getPlannedPurchaseItemsQuantity());
                if (plannedPurchaseItemsQuantity == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, plannedPurchaseItemsQuantity);
                }
                String plannedDeliveriesQuantity = BigDecimalConverter.fromBigDecimal(inventoryVariant.getPlannedDeliveriesQuantity());
                if (plannedDeliveriesQuantity == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, plannedDeliveriesQuantity);
                }
                // has_missing_value comes from a primitive boolean here, so it binds 1 or 0 and
                // never NULL.
                statement.bindLong(11, inventoryVariant.getHasMissingValue() ? 1L : 0L);
                if (inventoryVariant.getDeadlineAlertExpiredDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, inventoryVariant.getDeadlineAlertExpiredDate());
                }
                String purchaseUnitPrice = BigDecimalConverter.fromBigDecimal(inventoryVariant.getPurchaseUnitPrice());
                if (purchaseUnitPrice == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, purchaseUnitPrice);
                }
                String packingSlipUnitPrice = BigDecimalConverter.fromBigDecimal(inventoryVariant.getPackingSlipUnitPrice());
                if (packingSlipUnitPrice == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, packingSlipUnitPrice);
                }
                variantDao.variantItemsConverter.getClass();
                // Variant items are written as JSON with a fresh Gson instance; a null list yields
                // the text null.
                String itemsJson = new Gson().toJson(inventoryVariant.getItems());
                if (itemsJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, itemsJson);
                }
                // In this table the user ids are nullable boxed values, unlike in
                // inventory_master, so each one may bind NULL.
                if (inventoryVariant.getUpdateUserId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, inventoryVariant.getUpdateUserId());
                }
                if (inventoryVariant.getUpdateUserName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, inventoryVariant.getUpdateUserName());
                }
                if (inventoryVariant.getCreateUserId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, inventoryVariant.getCreateUserId());
                }
                if (inventoryVariant.getCreateUserName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, inventoryVariant.getCreateUserName());
                }
                // delFlag was initialised to 0 at the top of bind, so it stays 0 when the flag is
                // false.
                if (inventoryVariant.getDelFlg()) {
                    delFlag = 1;
                }
                statement.bindLong(20, delFlag);
                if (inventoryVariant.getUpdateDate() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, inventoryVariant.getUpdateDate());
                }
                if (inventoryVariant.getUpdatedOn() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, inventoryVariant.getUpdatedOn());
                }
                if (inventoryVariant.getUpdatedAt() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, inventoryVariant.getUpdatedAt());
                }
                if (inventoryVariant.getCreatedAt() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, inventoryVariant.getCreatedAt());
                }
                // Last column of this table; both branches return, which keeps control out of the
                // summary case.
                if (inventoryVariant.getStocktakeCheckedAt() == null) {
                    statement.bindNull(25);
                    return;
                } else {
                    statement.bindString(25, inventoryVariant.getStocktakeCheckedAt());
                    return;
                }
            default:
                // Reached for any kind other than 0, 1 and 2, so the entity must be an
                // InventoryVariantSummary and dao a VariantSummaryDao.
                InventoryVariantSummary inventoryVariantSummary = (InventoryVariantSummary) obj;
                statement.bindLong(1, inventoryVariantSummary.getId());
                statement.bindLong(2, inventoryVariantSummary.getInventoryId());
                statement.bindLong(3, inventoryVariantSummary.getCompanyId());
                if (inventoryVariantSummary.getCommonId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inventoryVariantSummary.getCommonId());
                }
                // The converter field is read and checked for null through getClass before the map
                // is serialised.
                SummariesConverter summariesConverter = ((VariantSummaryDao) this.dao).summariesConverter;
                Map<Long, InventoryVariantSummaryItem> summaries = inventoryVariantSummary.getSummaries();
                summariesConverter.getClass();
                // The summaries map, keyed by Long, is stored as one JSON text column. Gson writes
                // the map keys as JSON strings and a null map as the text null.
                String summariesJson = new Gson().toJson(summaries);
                if (summariesJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, summariesJson);
                }
                // Like the variant table, has_missing_value comes from a primitive boolean and
                // binds 1 or 0.
                statement.bindLong(6, inventoryVariantSummary.getHasMissingValue() ? 1L : 0L);
                if (inventoryVariantSummary.getDeadlineAlertExpiredDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, inventoryVariantSummary.getDeadlineAlertExpiredDate());
                }
                if (inventoryVariantSummary.getUpdatedOn() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, inventoryVariantSummary.getUpdatedOn());
                }
                if (inventoryVariantSummary.getUpdatedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, inventoryVariantSummary.getUpdatedAt());
                }
                // created_at is the tenth and last placeholder of the summary insert; both
                // branches return to end bind.
                if (inventoryVariantSummary.getCreatedAt() == null) {
                    statement.bindNull(10);
                    return;
                } else {
                    statement.bindString(10, inventoryVariantSummary.getCreatedAt());
                    return;
                }
        }
    }
}
