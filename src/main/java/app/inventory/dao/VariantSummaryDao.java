package app.inventory.dao;

import database.AppDatabase;
import database.ScreenHolder;

import converters.SummariesConverter;

import typetokens.SummariesTypeToken;

import app.dispatch6.ViewCompatHelper;

import cursors.SyncScheduler;

import intents.InventoryVariantFilterIntents;

import android.database.Cursor;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummary;

import java.util.Map;

/**
 * Reads rows of inventory_variant_summary by hand through a cursor, decoding the JSON "summaries"
 * column into a Map with Gson.
 */
public final class VariantSummaryDao {

    public final AppDatabase db;
    public final ViewCompatHelper adapter;
    public final SummariesConverter mapConverter = new SummariesConverter(4);

    /**
     * The helper is built with insert and update adapters that share this DAO and database.
     */
    public VariantSummaryDao(AppDatabase db) {
        this.db = db;
        this.adapter = new ViewCompatHelper(
                13,
                new InventoryInsertAdapter(this, db, 3),
                new InventoryEntityUpdater(this, db, 3)
        );
    }

    /**
     * Returns the summary row for one inventory, or null when no row matches. Only the first row
     * is read; any further matching rows are ignored.
     */
    public InventoryVariantSummary findByInventoryId(long inventoryId) {
        // The statement takes one bind argument, and it must be bound before the query runs.
        ScreenHolder statement = ScreenHolder.acquire(1, "SELECT * FROM inventory_variant_summary WHERE inventory_id = ?");
        statement.bindLong(1, inventoryId);
        // Blocking read; it must not run inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        Cursor cursor = InventoryVariantFilterIntents.query(db, statement, false);
        try {
            // Columns are resolved by name, so a renamed column fails here with an exception
            // rather than reading the wrong field.
            int columnIndexOrThrow = SyncScheduler.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = SyncScheduler.getColumnIndexOrThrow(cursor, "inventory_id");
            int columnIndexOrThrow3 = SyncScheduler.getColumnIndexOrThrow(cursor, "company_id");
            int columnIndexOrThrow4 = SyncScheduler.getColumnIndexOrThrow(cursor, "common_id");
            int columnIndexOrThrow5 = SyncScheduler.getColumnIndexOrThrow(cursor, "summaries");
            int columnIndexOrThrow6 = SyncScheduler.getColumnIndexOrThrow(cursor, "has_missing_value");
            int columnIndexOrThrow7 = SyncScheduler.getColumnIndexOrThrow(cursor, "deadline_alert_expired_date");
            int columnIndexOrThrow8 = SyncScheduler.getColumnIndexOrThrow(cursor, "updated_on");
            int columnIndexOrThrow9 = SyncScheduler.getColumnIndexOrThrow(cursor, "updated_at");
            int columnIndexOrThrow10 = SyncScheduler.getColumnIndexOrThrow(cursor, "created_at");
            InventoryVariantSummary inventoryVariantSummary = null;
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnIndexOrThrow);
                long summaryInventoryId = cursor.getLong(columnIndexOrThrow2);
                long companyId = cursor.getLong(columnIndexOrThrow3);
                // Nullable text columns are checked with isNull first so that SQL NULL maps to
                // Java null and not to an empty string.
                String commonId = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String summariesJson = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                mapConverter.getClass();
                // A NULL summaries column gives a null map rather than an empty one. Malformed
                // JSON throws out of this method, and the finally block still closes the cursor.
                Map summaries = summariesJson != null ? (Map) new Gson().fromJson(summariesJson, new SummariesTypeToken().getType()) : null;
                // The flag is stored as an integer, and any non-zero value counts as true.
                boolean hasMissingValue = cursor.getInt(columnIndexOrThrow6) != 0;
                String deadlineAlertExpiredDate = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String updatedOn = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String updatedAt = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String createdAt = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                inventoryVariantSummary = new InventoryVariantSummary(id, summaryInventoryId, companyId, commonId, summaries, hasMissingValue, deadlineAlertExpiredDate, updatedOn, updatedAt, createdAt);
            }
            return inventoryVariantSummary;
        } finally {
            // The cursor is closed before the statement is released, and both run even when
            // reading throws.
            cursor.close();
            statement.release();
        }
    }
}
