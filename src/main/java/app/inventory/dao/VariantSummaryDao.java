/*
 * Loads the single variant-summary row for one inventory id from the Room database and turns it
 * into an InventoryVariantSummary, or returns null when no row matches. The query is built, bound,
 * run and read on the calling thread, then its cursor and statement are released in a finally
 * block. The summaries column holds JSON that Gson decodes into a map keyed by Long. The
 * constructor also assembles an upsertion adapter from an insert adapter and an update adapter,
 * both built with this DAO and the same database.
 */
package app.inventory.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.converter.SummariesConverter;

import com.google.gson.reflect.TypeToken;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummaryItem;

import androidx.room.EntityUpsertionAdapter;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummary;

import java.util.Map;

public final class VariantSummaryDao {

    public final RoomDatabase db;
    public final EntityUpsertionAdapter adapter;
    public final SummariesConverter summariesConverter = new SummariesConverter(4);

    public VariantSummaryDao(RoomDatabase db) {
        this.db = db;
        // Room's EntityUpsertionAdapter pairs the insert adapter with the update adapter so that a
        // single upsert call can write either a new row or an existing one.
        this.adapter = new EntityUpsertionAdapter(new InventoryInsertAdapter(this, db, 3),
                new InventoryEntityUpdater(this, db, 3)
        );
    }

    public InventoryVariantSummary findByInventoryId(long inventoryId) {
        // One bind slot is reserved, matching the single placeholder that bindLong fills at index
        // 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM inventory_variant_summary WHERE inventory_id = ?", 1);
        statement.bindLong(1, inventoryId);
        // Room throws here if the caller is inside a suspending transaction, because this blocking
        // read must not run in that context.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // Each lookup throws if the column is missing from the result, so a schema that drops
            // or renames any of these ten columns fails here before any value is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "inventory_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "common_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "summaries");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "has_missing_value");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "deadline_alert_expired_date");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_on");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            InventoryVariantSummary inventoryVariantSummary = null;
            // Only the first row is read; when the cursor is empty the method returns the null set
            // just above.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnIndexOrThrow);
                long summaryInventoryId = cursor.getLong(columnIndexOrThrow2);
                long companyId = cursor.getLong(columnIndexOrThrow3);
                String commonId = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String summariesJson = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                summariesConverter.getClass();
                // A null summaries column gives a null map rather than an empty one; otherwise the
                // JSON is decoded as a map from Long keys to InventoryVariantSummaryItem values.
                Map summaries = summariesJson != null ? (Map) new Gson().fromJson(summariesJson, new TypeToken<Map<Long, InventoryVariantSummaryItem>>() {
                }.getType()) : null;
                // The flag is stored as an integer, so any non-zero value, such as 1, reads as
                // true and only 0 reads as false.
                boolean hasMissingValue = cursor.getInt(columnIndexOrThrow6) != 0;
                String deadlineAlertExpiredDate = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String updatedOn = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String updatedAt = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String createdAt = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                inventoryVariantSummary = new InventoryVariantSummary(id, summaryInventoryId, companyId, commonId, summaries, hasMissingValue, deadlineAlertExpiredDate, updatedOn, updatedAt, createdAt);
            }
            return inventoryVariantSummary;
        } finally {
            // The cursor is closed and the pooled statement released even when a column lookup or
            // the JSON decode throws.
            cursor.close();
            statement.release();
        }
    }
}
