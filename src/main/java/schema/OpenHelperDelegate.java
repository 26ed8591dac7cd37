/*
 * Room's open helper calls these methods as the database file is created, opened, migrated or
 * destroyed. Creation runs the shared CREATE statements and records the identity hash. Opening
 * attaches the file to TwicsRoomDatabase_Impl before its callbacks run. Validation checks each
 * table name from the shared list.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase_Impl;

import java.util.List;

/**
 * Creates, opens and checks the Room database of schema version 3 for TwicsRoomDatabase_Impl.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public static final String IDENTITY_HASH = "2bd85e699eb4ccabca028fdbe9a90c4b";

    public final TwicsRoomDatabase_Impl database;
    public final int kind;

    public OpenHelperDelegate(TwicsRoomDatabase_Impl database, int kind) {
        super(3);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        DatabaseSchema.createAll(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so creating the tables again
        // overwrites the stored hash rather than adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Dropping each listed table also drops its indexes, so the custom_action_content index
        // needs no statement of its own.
        for (String table : DatabaseSchema.TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        List<RoomDatabase.Callback> callbacks = database.openCallbacks();
        // A null callback list is skipped, here and in onCreate and onOpen.
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = database.openCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database is attached before the open callbacks run, so they already find it in
        // place.
        database.attachDatabase(db);
        List<RoomDatabase.Callback> callbacks = database.openCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Each table the DAOs use must be present after a migration.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Checks only that each name exists as a table, not its columns, and stops at the first
        // gap: without inventory_variant_summary it returns false with "inventory_variant_summary
        // is missing".
        for (String table : DatabaseSchema.TABLES) {
            android.database.Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new Object[]{table});
            try {
                if (!cursor.moveToFirst()) {
                    return new RoomOpenHelper.ValidationResult(false, table + " is missing");
                }
            } finally {
                cursor.close();
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
