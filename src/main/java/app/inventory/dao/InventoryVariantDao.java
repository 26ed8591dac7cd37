/*
 * Reads and writes rows of the inventory_variant table through Room's low-level API. The three
 * finders follow the same steps: acquire a pooled RoomSQLiteQuery, bind its one parameter, run it
 * with DBUtil.query, resolve each column index by name, and build InventoryVariant objects,
 * closing the cursor and releasing the statement in a finally block. Decimal columns and the items
 * column are stored as text and pass through the converter fields held here. fromCursor does the
 * same row mapping for a cursor the caller supplies, but it tolerates absent columns. Writes go
 * through insert, which wraps the upsertion adapter in a transaction, and every finder filters on
 * del_flg = 0.
 */
package app.inventory.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.converter.BigDecimalConverter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.converter.VariantItemsConverter;

import android.database.Cursor;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;

import java.util.ArrayList;

/**
 * InventoryVariant記録のDAO
 */
public final class InventoryVariantDao {

    /**
     * The database that every query and transaction in this DAO runs against. It is passed in from
     * outside and is never opened or closed here.
     */
    public final RoomDatabase database;
    /**
     * This is the only write path that insert uses. Room's upsertion adapter tries the insert half
     * first and runs the update half when the insert hits a unique-key conflict, so one call
     * covers both new and existing records.
     */
    public final EntityUpsertionAdapter upsertAdapter;
    public final WorkStatementQuery insertAdapter;
    
    // TypeConverters
    public final BigDecimalConverter decimalConverter = new BigDecimalConverter(3);
    /** The same converter under the name the insert adapter (InventoryInsertAdapter kind 2) reads. */
    public final BigDecimalConverter bigDecimalConverter = decimalConverter;
    /**
     * Turns the text stored in the items column into the map that InventoryVariant takes. Every
     * read path calls it with null when the column holds SQL NULL, so the converter alone decides
     * what an empty items value becomes.
     */
    public final VariantItemsConverter variantItemsConverter = new VariantItemsConverter(3);

    /**
     * The database must be ready for queries before any finder or insert is called. The
     * constructor itself only builds the adapters and runs no SQL.
     */
    public InventoryVariantDao(final RoomDatabase appDatabase) {
        // This is assigned before the adapters are built, so the database field is already set
        // when this DAO is handed to them.
        this.database = appDatabase;
        this.insertAdapter = new WorkStatementQuery(appDatabase, 1);
        // Both halves of the upsertion adapter receive this DAO while it is still under
        // construction. That works here because Java runs field initializers, including the
        // converters, before the constructor body, so the converter fields are already set when
        // the adapters are created. Moving the converters into the constructor body after this
        // line would hand the adapters a DAO whose converters are still null.
        this.upsertAdapter = new EntityUpsertionAdapter(new InventoryInsertAdapter(this, appDatabase, 2), new InventoryEntityUpdater(this, appDatabase, 2));
    }

    /**
     * カーソルの現在行から変換（存在しない列は既定値）
     */
    public final InventoryVariant fromCursor(final Cursor cursor) {
        // An index of -1 from CursorUtil.n marks a column the cursor does not have. Each argument below
        // checks for -1 before touching the cursor, so a missing column is never read.
        final int columnId = CursorUtil.getColumnIndex(cursor, "id");
        // Each lookup is by name, so the columns may come in any order and the cursor may carry
        // extra columns. The projection can therefore differ from SELECT *.
        final int columnInventoryId = CursorUtil.getColumnIndex(cursor, "inventory_id");
        final int columnCompanyId = CursorUtil.getColumnIndex(cursor, "company_id");
        final int columnCommonId = CursorUtil.getColumnIndex(cursor, "common_id");
        final int columnDataKey = CursorUtil.getColumnIndex(cursor, "data_key");
        final int columnCode = CursorUtil.getColumnIndex(cursor, "code");
        final int columnQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
        final int columnLogicalQuantity = CursorUtil.getColumnIndex(cursor, "logical_quantity");
        final int columnPlannedPurchaseItemsQuantity = CursorUtil.getColumnIndex(cursor, "planned_purchase_items_quantity");
        final int columnPlannedDeliveriesQuantity = CursorUtil.getColumnIndex(cursor, "planned_deliveries_quantity");
        // SQLite has no boolean type, so this flag is stored as an integer. Any nonzero value
        // reads as true, and an absent column gives false.
        final int columnHasMissingValue = CursorUtil.getColumnIndex(cursor, "has_missing_value");
        final int columnDeadlineAlertExpiredDate = CursorUtil.getColumnIndex(cursor, "deadline_alert_expired_date");
        final int columnPurchaseUnitPrice = CursorUtil.getColumnIndex(cursor, "purchase_unit_price");
        final int columnPackingSlipUnitPrice = CursorUtil.getColumnIndex(cursor, "packing_slip_unit_price");
        final int columnItems = CursorUtil.getColumnIndex(cursor, "items");
        final int columnUpdateUserId = CursorUtil.getColumnIndex(cursor, "update_user_id");
        final int columnUpdateUserName = CursorUtil.getColumnIndex(cursor, "update_user_name");
        final int columnCreateUserId = CursorUtil.getColumnIndex(cursor, "create_user_id");
        final int columnCreateUserName = CursorUtil.getColumnIndex(cursor, "create_user_name");
        // This is read the same way as has_missing_value: nonzero means true, and an absent column
        // means false. In practice rows from the finders always read false here, because their SQL
        // already excludes del_flg != 0.
        final int columnDelFlg = CursorUtil.getColumnIndex(cursor, "del_flg");
        final int columnUpdateDate = CursorUtil.getColumnIndex(cursor, "update_date");
        final int columnUpdatedOn = CursorUtil.getColumnIndex(cursor, "updated_on");
        final int columnUpdatedAt = CursorUtil.getColumnIndex(cursor, "updated_at");
        final int columnCreatedAt = CursorUtil.getColumnIndex(cursor, "created_at");
        final int columnStocktakeCheckedAt = CursorUtil.getColumnIndex(cursor, "stocktake_checked_at");

        // fromCursor reads only the cursor's current row, so the caller must position the cursor
        // first and stays responsible for closing it. An absent column falls back to 0L for the
        // three leading ids, false for the two flags, and null for everything else. For example, a
        // cursor over "SELECT id, code FROM inventory_variant" positioned on a row with id 7 and
        // code 'A1' gives id 7, code "A1", inventory_id 0, company_id 0, quantity null and del
        // flag false. For decimal and items columns, an absent column skips the converter
        // entirely, while a present column holding NULL is still passed to the converter as null.
        return new InventoryVariant(
            columnId == -1 ? 0L : cursor.getLong(columnId),
            columnInventoryId == -1 ? 0L : cursor.getLong(columnInventoryId),
            columnCompanyId == -1 ? 0L : cursor.getLong(columnCompanyId),
            columnCommonId == -1 || cursor.isNull(columnCommonId) ? null : cursor.getString(columnCommonId),
            columnDataKey == -1 || cursor.isNull(columnDataKey) ? null : cursor.getString(columnDataKey),
            columnCode == -1 || cursor.isNull(columnCode) ? null : cursor.getString(columnCode),
            columnQuantity == -1 ? null : decimalConverter.toBigDecimal(cursor.isNull(columnQuantity) ? null : cursor.getString(columnQuantity)),
            columnLogicalQuantity == -1 ? null : decimalConverter.toBigDecimal(cursor.isNull(columnLogicalQuantity) ? null : cursor.getString(columnLogicalQuantity)),
            columnPlannedPurchaseItemsQuantity == -1 ? null : decimalConverter.toBigDecimal(cursor.isNull(columnPlannedPurchaseItemsQuantity) ? null : cursor.getString(columnPlannedPurchaseItemsQuantity)),
            columnPlannedDeliveriesQuantity == -1 ? null : decimalConverter.toBigDecimal(cursor.isNull(columnPlannedDeliveriesQuantity) ? null : cursor.getString(columnPlannedDeliveriesQuantity)),
            columnHasMissingValue != -1 && cursor.getInt(columnHasMissingValue) != 0,
            columnDeadlineAlertExpiredDate == -1 || cursor.isNull(columnDeadlineAlertExpiredDate) ? null : cursor.getString(columnDeadlineAlertExpiredDate),
            columnPurchaseUnitPrice == -1 ? null : decimalConverter.toBigDecimal(cursor.isNull(columnPurchaseUnitPrice) ? null : cursor.getString(columnPurchaseUnitPrice)),
            columnPackingSlipUnitPrice == -1 ? null : decimalConverter.toBigDecimal(cursor.isNull(columnPackingSlipUnitPrice) ? null : cursor.getString(columnPackingSlipUnitPrice)),
            columnItems == -1 ? null : variantItemsConverter.toMap(cursor.isNull(columnItems) ? null : cursor.getString(columnItems)),
            columnUpdateUserId == -1 || cursor.isNull(columnUpdateUserId) ? null : cursor.getLong(columnUpdateUserId),
            columnUpdateUserName == -1 || cursor.isNull(columnUpdateUserName) ? null : cursor.getString(columnUpdateUserName),
            columnCreateUserId == -1 || cursor.isNull(columnCreateUserId) ? null : cursor.getLong(columnCreateUserId),
            columnCreateUserName == -1 || cursor.isNull(columnCreateUserName) ? null : cursor.getString(columnCreateUserName),
            columnDelFlg != -1 && cursor.getInt(columnDelFlg) != 0,
            columnUpdateDate == -1 || cursor.isNull(columnUpdateDate) ? null : cursor.getString(columnUpdateDate),
            columnUpdatedOn == -1 || cursor.isNull(columnUpdatedOn) ? null : cursor.getString(columnUpdatedOn),
            columnUpdatedAt == -1 || cursor.isNull(columnUpdatedAt) ? null : cursor.getString(columnUpdatedAt),
            columnCreatedAt == -1 || cursor.isNull(columnCreatedAt) ? null : cursor.getString(columnCreatedAt),
            columnStocktakeCheckedAt == -1 || cursor.isNull(columnStocktakeCheckedAt) ? null : cursor.getString(columnStocktakeCheckedAt)
        );
    }

    /**
     * IDから取得
     */
    public final InventoryVariant findById(final long id) {
        // Soft-deleted rows are excluded here. A row whose del_flg is nonzero is reported as not
        // found, just like an id that does not exist.
        final String sql = "SELECT * FROM inventory_variant WHERE id = ? AND del_flg = 0";
        // The 1 must equal the number of ? placeholders. The statement comes from Room's shared
        // pool, so it has to be released exactly once, which the finally block below does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // Placeholder indexes start at 1, not 0.
        statement.bindLong(1, id);
        // Room throws here if the calling thread is inside a suspending (coroutine) transaction.
        // This blocking call would otherwise run outside that transaction's connection.
        database.assertNotSuspendingTransaction();
        // The false tells Room not to copy the cursor into memory, and the null means the query
        // has no cancellation signal. The cursor therefore stays live against the database until
        // it is closed in the finally block.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Unlike fromCursor, these lookups throw IllegalArgumentException when a column is
            // missing, so a schema mismatch fails here instead of silently producing defaults. The
            // exception still reaches the finally block, so the cursor and statement are freed.
            final int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnInventoryId = CursorUtil.getColumnIndexOrThrow(cursor, "inventory_id");
            final int columnCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
            final int columnCommonId = CursorUtil.getColumnIndexOrThrow(cursor, "common_id");
            final int columnDataKey = CursorUtil.getColumnIndexOrThrow(cursor, "data_key");
            final int columnCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int columnQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int columnLogicalQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "logical_quantity");
            final int columnPlannedPurchaseItemsQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "planned_purchase_items_quantity");
            final int columnPlannedDeliveriesQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "planned_deliveries_quantity");
            final int columnHasMissingValue = CursorUtil.getColumnIndexOrThrow(cursor, "has_missing_value");
            final int columnDeadlineAlertExpiredDate = CursorUtil.getColumnIndexOrThrow(cursor, "deadline_alert_expired_date");
            final int columnPurchaseUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_unit_price");
            final int columnPackingSlipUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "packing_slip_unit_price");
            final int columnItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int columnUpdateUserId = CursorUtil.getColumnIndexOrThrow(cursor, "update_user_id");
            final int columnUpdateUserName = CursorUtil.getColumnIndexOrThrow(cursor, "update_user_name");
            final int columnCreateUserId = CursorUtil.getColumnIndexOrThrow(cursor, "create_user_id");
            final int columnCreateUserName = CursorUtil.getColumnIndexOrThrow(cursor, "create_user_name");
            final int columnDelFlg = CursorUtil.getColumnIndexOrThrow(cursor, "del_flg");
            final int columnUpdateDate = CursorUtil.getColumnIndexOrThrow(cursor, "update_date");
            final int columnUpdatedOn = CursorUtil.getColumnIndexOrThrow(cursor, "updated_on");
            final int columnUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int columnCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int columnStocktakeCheckedAt = CursorUtil.getColumnIndexOrThrow(cursor, "stocktake_checked_at");
            
            // moveToFirst returns false on an empty result. Only the first row is mapped, so if
            // more than one row ever matched, the rest would be ignored.
            if (cursor.moveToFirst()) {
                return new InventoryVariant(
                    cursor.getLong(columnId),
                    cursor.getLong(columnInventoryId),
                    cursor.getLong(columnCompanyId),
                    cursor.isNull(columnCommonId) ? null : cursor.getString(columnCommonId),
                    cursor.isNull(columnDataKey) ? null : cursor.getString(columnDataKey),
                    cursor.isNull(columnCode) ? null : cursor.getString(columnCode),
                    decimalConverter.toBigDecimal(cursor.isNull(columnQuantity) ? null : cursor.getString(columnQuantity)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnLogicalQuantity) ? null : cursor.getString(columnLogicalQuantity)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPlannedPurchaseItemsQuantity) ? null : cursor.getString(columnPlannedPurchaseItemsQuantity)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPlannedDeliveriesQuantity) ? null : cursor.getString(columnPlannedDeliveriesQuantity)),
                    cursor.getInt(columnHasMissingValue) != 0,
                    cursor.isNull(columnDeadlineAlertExpiredDate) ? null : cursor.getString(columnDeadlineAlertExpiredDate),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPurchaseUnitPrice) ? null : cursor.getString(columnPurchaseUnitPrice)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPackingSlipUnitPrice) ? null : cursor.getString(columnPackingSlipUnitPrice)),
                    variantItemsConverter.toMap(cursor.isNull(columnItems) ? null : cursor.getString(columnItems)),
                    cursor.isNull(columnUpdateUserId) ? null : cursor.getLong(columnUpdateUserId),
                    cursor.isNull(columnUpdateUserName) ? null : cursor.getString(columnUpdateUserName),
                    cursor.isNull(columnCreateUserId) ? null : cursor.getLong(columnCreateUserId),
                    cursor.isNull(columnCreateUserName) ? null : cursor.getString(columnCreateUserName),
                    cursor.getInt(columnDelFlg) != 0,
                    cursor.isNull(columnUpdateDate) ? null : cursor.getString(columnUpdateDate),
                    cursor.isNull(columnUpdatedOn) ? null : cursor.getString(columnUpdatedOn),
                    cursor.isNull(columnUpdatedAt) ? null : cursor.getString(columnUpdatedAt),
                    cursor.isNull(columnCreatedAt) ? null : cursor.getString(columnCreatedAt),
                    cursor.isNull(columnStocktakeCheckedAt) ? null : cursor.getString(columnStocktakeCheckedAt)
                );
            }
            // The method returns null, not an exception, for both an unknown id and a soft-deleted
            // one. Callers must therefore null-check the result.
            return null;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Both steps run even
            // when mapping throws, for example when a converter rejects a stored value.
            cursor.close();
            // After release the statement object may be reused by another query, so it must not be
            // touched after this point.
            statement.release();
        }
    }

    /**
     * コードで検索
     */
    public final ArrayList<InventoryVariant> findByCode(final String code) {
        // Results are ordered by SQLite's comparison of the stored updated_at values. Because the
        // column is read back as text, the newest-first order holds only when those strings sort
        // in time order.
        final String sql = "SELECT * FROM inventory_variant WHERE code = ? AND del_flg = 0 ORDER BY updated_at DESC";
        // The 1 passed to RoomSQLiteQuery.c matches the single ? placeholder in the SQL. Adding a placeholder
        // means raising this count and binding the new index.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null code is bound as SQL NULL. Since "code = NULL" is never true in SQL, a null
        // argument returns an empty list and never matches rows whose code is NULL.
        if (code == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, code);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column indexes are looked up once, before the loop, and reused for every row. Their
            // values come from CursorUtil.o and are used without a -1 check, unlike fromCursor.
            final int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnInventoryId = CursorUtil.getColumnIndexOrThrow(cursor, "inventory_id");
            final int columnCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
            final int columnCommonId = CursorUtil.getColumnIndexOrThrow(cursor, "common_id");
            final int columnDataKey = CursorUtil.getColumnIndexOrThrow(cursor, "data_key");
            final int columnCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int columnQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int columnLogicalQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "logical_quantity");
            final int columnPlannedPurchaseItemsQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "planned_purchase_items_quantity");
            final int columnPlannedDeliveriesQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "planned_deliveries_quantity");
            final int columnHasMissingValue = CursorUtil.getColumnIndexOrThrow(cursor, "has_missing_value");
            final int columnDeadlineAlertExpiredDate = CursorUtil.getColumnIndexOrThrow(cursor, "deadline_alert_expired_date");
            final int columnPurchaseUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_unit_price");
            final int columnPackingSlipUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "packing_slip_unit_price");
            final int columnItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int columnUpdateUserId = CursorUtil.getColumnIndexOrThrow(cursor, "update_user_id");
            final int columnUpdateUserName = CursorUtil.getColumnIndexOrThrow(cursor, "update_user_name");
            final int columnCreateUserId = CursorUtil.getColumnIndexOrThrow(cursor, "create_user_id");
            final int columnCreateUserName = CursorUtil.getColumnIndexOrThrow(cursor, "create_user_name");
            final int columnDelFlg = CursorUtil.getColumnIndexOrThrow(cursor, "del_flg");
            final int columnUpdateDate = CursorUtil.getColumnIndexOrThrow(cursor, "update_date");
            final int columnUpdatedOn = CursorUtil.getColumnIndexOrThrow(cursor, "updated_on");
            final int columnUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int columnCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int columnStocktakeCheckedAt = CursorUtil.getColumnIndexOrThrow(cursor, "stocktake_checked_at");
            
            // The list is presized from the cursor's row count, so it does not grow while the rows
            // are added.
            final ArrayList<InventoryVariant> result = new ArrayList<>(cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits every row, the
            // first included. With no rows the loop body never runs.
            while (cursor.moveToNext()) {
                result.add(new InventoryVariant(
                    cursor.getLong(columnId),
                    cursor.getLong(columnInventoryId),
                    cursor.getLong(columnCompanyId),
                    cursor.isNull(columnCommonId) ? null : cursor.getString(columnCommonId),
                    cursor.isNull(columnDataKey) ? null : cursor.getString(columnDataKey),
                    cursor.isNull(columnCode) ? null : cursor.getString(columnCode),
                    decimalConverter.toBigDecimal(cursor.isNull(columnQuantity) ? null : cursor.getString(columnQuantity)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnLogicalQuantity) ? null : cursor.getString(columnLogicalQuantity)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPlannedPurchaseItemsQuantity) ? null : cursor.getString(columnPlannedPurchaseItemsQuantity)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPlannedDeliveriesQuantity) ? null : cursor.getString(columnPlannedDeliveriesQuantity)),
                    cursor.getInt(columnHasMissingValue) != 0,
                    cursor.isNull(columnDeadlineAlertExpiredDate) ? null : cursor.getString(columnDeadlineAlertExpiredDate),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPurchaseUnitPrice) ? null : cursor.getString(columnPurchaseUnitPrice)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPackingSlipUnitPrice) ? null : cursor.getString(columnPackingSlipUnitPrice)),
                    variantItemsConverter.toMap(cursor.isNull(columnItems) ? null : cursor.getString(columnItems)),
                    cursor.isNull(columnUpdateUserId) ? null : cursor.getLong(columnUpdateUserId),
                    cursor.isNull(columnUpdateUserName) ? null : cursor.getString(columnUpdateUserName),
                    cursor.isNull(columnCreateUserId) ? null : cursor.getLong(columnCreateUserId),
                    cursor.isNull(columnCreateUserName) ? null : cursor.getString(columnCreateUserName),
                    cursor.getInt(columnDelFlg) != 0,
                    cursor.isNull(columnUpdateDate) ? null : cursor.getString(columnUpdateDate),
                    cursor.isNull(columnUpdatedOn) ? null : cursor.getString(columnUpdatedOn),
                    cursor.isNull(columnUpdatedAt) ? null : cursor.getString(columnUpdatedAt),
                    cursor.isNull(columnCreatedAt) ? null : cursor.getString(columnCreatedAt),
                    cursor.isNull(columnStocktakeCheckedAt) ? null : cursor.getString(columnStocktakeCheckedAt)
                ));
            }
            // The result is an empty list, never null, when nothing matches. This differs from
            // findById, which returns null.
            return result;
        } finally {
            // This runs after the list is fully built, so every returned record has already been
            // copied out of the cursor before it closes.
            cursor.close();
            statement.release();
        }
    }

    /**
     * InventoryIdで取得
     */
    public final ArrayList<InventoryVariant> findByInventoryId(final long inventoryId) {
        // This uses the same soft-delete filter and newest-first order as findByCode, but keyed by
        // the parent inventory id. An id with no live variants gives an empty list.
        final String sql = "SELECT * FROM inventory_variant WHERE inventory_id = ? AND del_flg = 0 ORDER BY updated_at DESC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A long parameter cannot be null, so unlike findByCode there is no bindNull branch here.
        statement.bindLong(1, inventoryId);
        // This is the same guard as in the other finders: it throws before the query runs if the
        // thread holds a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // These indexes throw on a missing column, so a projection without all twenty-five
            // columns fails here rather than producing default values.
            final int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnInventoryId = CursorUtil.getColumnIndexOrThrow(cursor, "inventory_id");
            final int columnCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
            final int columnCommonId = CursorUtil.getColumnIndexOrThrow(cursor, "common_id");
            final int columnDataKey = CursorUtil.getColumnIndexOrThrow(cursor, "data_key");
            final int columnCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int columnQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int columnLogicalQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "logical_quantity");
            final int columnPlannedPurchaseItemsQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "planned_purchase_items_quantity");
            final int columnPlannedDeliveriesQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "planned_deliveries_quantity");
            final int columnHasMissingValue = CursorUtil.getColumnIndexOrThrow(cursor, "has_missing_value");
            final int columnDeadlineAlertExpiredDate = CursorUtil.getColumnIndexOrThrow(cursor, "deadline_alert_expired_date");
            final int columnPurchaseUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_unit_price");
            final int columnPackingSlipUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "packing_slip_unit_price");
            final int columnItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int columnUpdateUserId = CursorUtil.getColumnIndexOrThrow(cursor, "update_user_id");
            final int columnUpdateUserName = CursorUtil.getColumnIndexOrThrow(cursor, "update_user_name");
            final int columnCreateUserId = CursorUtil.getColumnIndexOrThrow(cursor, "create_user_id");
            final int columnCreateUserName = CursorUtil.getColumnIndexOrThrow(cursor, "create_user_name");
            final int columnDelFlg = CursorUtil.getColumnIndexOrThrow(cursor, "del_flg");
            final int columnUpdateDate = CursorUtil.getColumnIndexOrThrow(cursor, "update_date");
            final int columnUpdatedOn = CursorUtil.getColumnIndexOrThrow(cursor, "updated_on");
            final int columnUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int columnCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int columnStocktakeCheckedAt = CursorUtil.getColumnIndexOrThrow(cursor, "stocktake_checked_at");
            
            // The list is presized to the row count, and the loop below fills it in cursor order,
            // which is updated_at descending.
            final ArrayList<InventoryVariant> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new InventoryVariant(
                    cursor.getLong(columnId),
                    cursor.getLong(columnInventoryId),
                    cursor.getLong(columnCompanyId),
                    cursor.isNull(columnCommonId) ? null : cursor.getString(columnCommonId),
                    cursor.isNull(columnDataKey) ? null : cursor.getString(columnDataKey),
                    cursor.isNull(columnCode) ? null : cursor.getString(columnCode),
                    decimalConverter.toBigDecimal(cursor.isNull(columnQuantity) ? null : cursor.getString(columnQuantity)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnLogicalQuantity) ? null : cursor.getString(columnLogicalQuantity)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPlannedPurchaseItemsQuantity) ? null : cursor.getString(columnPlannedPurchaseItemsQuantity)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPlannedDeliveriesQuantity) ? null : cursor.getString(columnPlannedDeliveriesQuantity)),
                    cursor.getInt(columnHasMissingValue) != 0,
                    cursor.isNull(columnDeadlineAlertExpiredDate) ? null : cursor.getString(columnDeadlineAlertExpiredDate),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPurchaseUnitPrice) ? null : cursor.getString(columnPurchaseUnitPrice)),
                    decimalConverter.toBigDecimal(cursor.isNull(columnPackingSlipUnitPrice) ? null : cursor.getString(columnPackingSlipUnitPrice)),
                    variantItemsConverter.toMap(cursor.isNull(columnItems) ? null : cursor.getString(columnItems)),
                    cursor.isNull(columnUpdateUserId) ? null : cursor.getLong(columnUpdateUserId),
                    cursor.isNull(columnUpdateUserName) ? null : cursor.getString(columnUpdateUserName),
                    cursor.isNull(columnCreateUserId) ? null : cursor.getLong(columnCreateUserId),
                    cursor.isNull(columnCreateUserName) ? null : cursor.getString(columnCreateUserName),
                    cursor.getInt(columnDelFlg) != 0,
                    cursor.isNull(columnUpdateDate) ? null : cursor.getString(columnUpdateDate),
                    cursor.isNull(columnUpdatedOn) ? null : cursor.getString(columnUpdatedOn),
                    cursor.isNull(columnUpdatedAt) ? null : cursor.getString(columnUpdatedAt),
                    cursor.isNull(columnCreatedAt) ? null : cursor.getString(columnCreatedAt),
                    cursor.isNull(columnStocktakeCheckedAt) ? null : cursor.getString(columnStocktakeCheckedAt)
                ));
            }
            // As in findByCode, an empty list comes back when no live variant belongs to the given
            // inventory id.
            return result;
        } finally {
            // Closing here frees the cursor on both the normal and the exceptional path. The order
            // matches the other finders: cursor first, then statement.
            cursor.close();
            statement.release();
        }
    }

    /**
     * 挿入または更新
     */
    public final void insert(final InventoryVariant record) {
        // database.setTransactionSuccessful() is reached only if upsertAdapter.upsert(record) returns without throwing.
        // database.endTransaction() runs in every case, so a failed write still reaches it.
        database.assertNotSuspendingTransaction();
        // The assert just above throws before this line if the thread holds a suspending
        // transaction, so no transaction is left open in that case.
        database.beginTransaction();
        try {
            // Any exception from the insert or update half propagates to the caller. It leaves the
            // method only after the finally block has ended the transaction.
            upsertAdapter.upsert(record);
            // Without this mark, endTransaction rolls back instead of committing. An exception
            // thrown by the upsert therefore leaves the table unchanged.
            database.setTransactionSuccessful();
        } finally {
            // This runs whether or not the write succeeded, so every database.beginTransaction() call is matched
            // here.
            database.endTransaction();
        }
    }
}
