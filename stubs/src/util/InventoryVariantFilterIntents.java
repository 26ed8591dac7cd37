// Bridge to kotlin.jvm.JvmClassMappingKt.getKotlinClass (through reflect.ClassKey) and androidx.room.util.DBUtil.query (R8 outlines): name kept because the first-commit importer app/dispatch6/ConnectionState names it.
package util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import reflect.ClassKey;

/** Class keys and blocking Room queries. */
public final class InventoryVariantFilterIntents {
    private InventoryVariantFilterIntents() {
    }

    public static ClassKey classKeyOf(Class<?> type) {
        return new ClassKey(type);
    }

    /** Runs the query on the database; maybeCopy copies the cursor into memory first. */
    public static Cursor queryCursor(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}
