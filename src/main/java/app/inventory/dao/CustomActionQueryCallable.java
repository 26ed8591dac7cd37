/*
 * Reads custom actions through a prepared Room query against the group's database, in one of three
 * result shapes picked by the constructor's mode. Mode 0 lists every row, and mode 1 returns only
 * the first row or null. Any other mode pairs the first action with its content list, which the
 * group's fetchCustomActionContents fills while a transaction is open. The query is released only
 * when the callable is finalized.
 */
package app.inventory.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CustomActionQueryCallable implements Callable {
    public final int mode;
    public final ActionDaoGroup dao;
    public final RoomSQLiteQuery query;

    public CustomActionQueryCallable(ActionDaoGroup daoGroup, RoomSQLiteQuery query, int id) {
        this.mode = id;
        this.dao = daoGroup;
        this.query = query;
    }


    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CustomAction action = new CustomAction();
                        // Reads id and name by position 0 and 1 rather than by name, so the query
                        // must select id first and name second; an empty result gives an empty
                        // list.
                        if (cursor.isNull(0)) {
                            action.id = null;
                        } else {
                            action.id = cursor.getLong(0);
                        }
                        if (cursor.isNull(1)) {
                            action.name = null;
                        } else {
                            action.name = cursor.getString(1);
                        }
                        list.add(action);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 1: {
                Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false, null);
                CustomAction action;
                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    // Stays null if moveToFirst fails, so an empty result returns null.
                    action = null;
                    if (cursor.moveToFirst()) {
                        action = new CustomAction();
                        if (cursor.isNull(id)) {
                            action.id = null;
                        } else {
                            action.id = cursor.getLong(id);
                        }
                        if (cursor.isNull(name)) {
                            action.name = null;
                        } else {
                            action.name = cursor.getString(name);
                        }
                    }
                } finally {
                    cursor.close();
                }
                return action;
            }
            default: {
                ActionDaoGroup group = this.dao;
                RoomDatabase database = (RoomDatabase) group.database;
                // The action query and the contents fetch run inside one transaction, which is
                // marked successful only after both finish without an exception.
                database.beginTransaction();
                CustomActionAndContents contents;
                try {
                    Cursor cursor = DBUtil.query(database, this.query, true, null);
                    try {
                        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        contents = null;
                        // One content list per action id, filled by the group in a single pass
                        LongSparseArray contentsByActionId = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            long actionId = cursor.getLong(id);
                            // A key already present keeps its list, so repeated ids share one
                            // entry; for rows with ids 3, 3 and 5 the map ends with keys 3 and 5,
                            // each holding an empty list.
                            if (!(contentsByActionId.indexOfKey(actionId) >= 0)) {
                                contentsByActionId.put(actionId, new ArrayList<>());
                            }
                        }
                        // The key-gathering loop left the cursor past the last row, so it is
                        // rewound before the group is asked to fill the lists.
                        cursor.moveToPosition(-1);
                        group.fetchCustomActionContents(contentsByActionId);
                        // Only the first row becomes the result, and lists gathered under other
                        // ids are not returned; with no rows the method returns null.
                        if (cursor.moveToFirst()) {
                            CustomAction action = new CustomAction();
                            if (cursor.isNull(id)) {
                                action.id = null;
                            } else {
                                action.id = cursor.getLong(id);
                            }
                            if (cursor.isNull(name)) {
                                action.name = null;
                            } else {
                                action.name = cursor.getString(name);
                            }
                            // Looks up the list by the id read again from the row, so in the
                            // example above the result for id 3 carries the list the group stored
                            // under key 3.
                            ArrayList list = (ArrayList) contentsByActionId.get(cursor.getLong(id));
                            contents = new CustomActionAndContents();
                            contents.customAction = action;
                            contents.customActionContents = list;
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return contents;
            }
        }
    }


    /**
     * Every mode releases the query the same way, once, when the callable is finalized.
     */
    @Override
    public final void finalize() {
        switch (this.mode) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                this.query.release();

        }

    }
}
