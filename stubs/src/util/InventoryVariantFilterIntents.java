// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (kotlin Reflection.getOrCreateKotlinClass and Room's DBUtil.query, R8 outlines). Only members used.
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
