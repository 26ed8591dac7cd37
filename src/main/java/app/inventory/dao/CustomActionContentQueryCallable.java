/*
 * Runs a prepared Room query and maps each result row's id, custom_action_id, target_attribute,
 * action_type and value_to_set columns into CustomActionContent objects. The mode passed to the
 * constructor picks the shape of the result. Mode 0 returns a list with one object per row. Any
 * other value returns only the first row's object, or null when the query yields no rows. The
 * database comes from the binding's source field. The query is released only in finalize, so call
 * may run more than once before then.
 */
package app.inventory.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CustomActionContentQueryCallable implements Callable {
    public final int mode;
    public final AttributeListBinding dao;
    /**
     * Held from construction on and released in finalize, not after each call.
     */
    public final RoomSQLiteQuery query;

    public CustomActionContentQueryCallable(AttributeListBinding attributeListBinding, RoomSQLiteQuery query, int id) {
        this.mode = id;
        this.dao = attributeListBinding;
        this.query = query;
    }


    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                AttributeListBinding binding = this.dao;
                RoomDatabase db = (RoomDatabase) binding.source;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                // The cursor is closed in the finally block whether mapping succeeds or throws;
                // the result is returned from inside the try, so the close still runs first.
                try {
                    // getColumnIndexOrThrow throws before any row is read if one of the five
                    // column names is missing, so the query's columns may come in any order but
                    // must all be present.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int customActionId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_action_id");
                    int targetAttribute = CursorUtil.getColumnIndexOrThrow(cursor, "target_attribute");
                    int actionType = CursorUtil.getColumnIndexOrThrow(cursor, "action_type");
                    int valueToSet = CursorUtil.getColumnIndexOrThrow(cursor, "value_to_set");
                    // Presized to the row count so adding every row needs no regrowth; an empty
                    // result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CustomActionContent content = new CustomActionContent();

                        Long customActionId2;
                        // Each nullable column is tested with isNull first, so a SQL NULL becomes
                        // a null field rather than a value read by getLong or getString; for
                        // example a row with id 7 and a NULL custom_action_id yields id 7 and
                        // custom_action_id null.
                        if (cursor.isNull(id)) {
                            customActionId2 = null;
                        } else {
                            customActionId2 = cursor.getLong(id);
                        }
                        content.id = customActionId2;

                        // customActionId2 is reused for the second Long column and overwritten on
                        // both branches, so no value carries over from the id column.
                        if (cursor.isNull(customActionId)) {
                            customActionId2 = null;
                        } else {
                            customActionId2 = cursor.getLong(customActionId);
                        }
                        content.custom_action_id = customActionId2;

                        String targetAttribute2;
                        if (cursor.isNull(targetAttribute)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(targetAttribute);
                        }
                        content.target_attribute = targetAttribute2;

                        if (cursor.isNull(actionType)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(actionType);
                        }
                        content.setAction_type(targetAttribute2);

                        if (cursor.isNull(valueToSet)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(valueToSet);
                        }
                        content.value_to_set = targetAttribute2;

                        arrayList.add(content);
                    }

                    return arrayList;

                } finally {
                    cursor.close();
                }

            // Any mode other than 0 reads at most the first row; later rows are ignored.
            default:
                binding = this.dao;
                db = (RoomDatabase) binding.source;
                query = this.query;
                cursor = DBUtil.query(db, query, false, null);

                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int customActionId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_action_id");
                    int targetAttribute = CursorUtil.getColumnIndexOrThrow(cursor, "target_attribute");
                    int actionType = CursorUtil.getColumnIndexOrThrow(cursor, "action_type");
                    int valueToSet = CursorUtil.getColumnIndexOrThrow(cursor, "value_to_set");

                    // Stays null when moveToFirst fails, so an empty result returns null rather
                    // than an empty object.
                    CustomActionContent result = null;

                    Long customActionId2;

                    String targetAttribute2;
                    if (cursor.moveToFirst()) {
                        result = new CustomActionContent();

                        if (cursor.isNull(id)) {
                            customActionId2 = null;
                        } else {
                            customActionId2 = cursor.getLong(id);
                        }
                        result.id = customActionId2;

                        if (cursor.isNull(customActionId)) {
                            customActionId2 = null;
                        } else {
                            customActionId2 = cursor.getLong(customActionId);
                        }
                        result.custom_action_id = customActionId2;

                        if (cursor.isNull(targetAttribute)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(targetAttribute);
                        }
                        result.target_attribute = targetAttribute2;

                        if (cursor.isNull(actionType)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(actionType);
                        }
                        result.setAction_type(targetAttribute2);

                        if (cursor.isNull(valueToSet)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(valueToSet);
                        }
                        result.value_to_set = targetAttribute2;
                    }

                    return result;
                } finally {
                    cursor.close();
                }
        }

    }


    /**
     * Both modes release the query the same way, tying its release to this callable being
     * finalized rather than to a finished call.
     */
    @Override
    public final void finalize() {
        switch (this.mode) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
