package app.inventory.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

import java.util.ArrayList;

/**
 * DAO of the custom_action table: the database, an insert (or replace) adapter and a delete adapter
 * (the action screen's Cancel, confirmed, deletes the action after its steps).
 */
public final class ActionDaoGroup {
    public final Object database;
    public final Object inserter;
    public final Object updater;

    /** Receiver of the flag a posted ConditionalCommandRunnable (mode 1) hands on. */
    public Object delegate;

    /** The view model provider role (ConnectionState kind 5): the store, factory and extras it was made with. */
    public androidx.lifecycle.ViewModelProvider provider;

    public ActionDaoGroup(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        this.database = null;
        this.inserter = null;
        this.updater = null;
        this.provider = new androidx.lifecycle.ViewModelProvider(store, factory, extras);
    }

    /** The view model of key's class stored under name, created by the factory when missing. */
    @SuppressWarnings("unchecked")
    public androidx.lifecycle.ViewModel getViewModel(kotlin.reflect.KClass<?> key, String name) {
        return provider.get(name, (Class<androidx.lifecycle.ViewModel>) kotlin.jvm.JvmClassMappingKt.getJavaClass(key));
    }

    public ActionDaoGroup(RoomDatabase database) {
        this.database = database;
        this.inserter = new EntityInserter(database, 1);
        this.updater = new EntityUpdater(database, true, 1);
    }

    public final long insert(CustomAction action) {
        return (Long) new CustomActionWriteCallable(this, action, 0).call();
    }

    public final int delete(CustomAction action) {
        return (Integer) new CustomActionWriteCallable(this, action, 1).call();
    }

    /**
     * The custom action of the id with its contents (CustomActionQueryCallable mode 2), as LiveData
     * that reloads when either table changes; null while no action has the id.
     */
    @SuppressWarnings("unchecked")
    public final LiveData<CustomActionAndContents> findById(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_action WHERE id = ?", 1);
        query.bindLong(1, id);
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(
                new String[]{"custom_action_content", "custom_action"}, true,
                new CustomActionQueryCallable(this, query, 2));
    }

    /** [findById] under the name app/billing/StocktakeViewModelFactory calls. */
    public final LiveData<CustomActionAndContents> getCustomActionAndContents(long id) {
        return findById(id);
    }

    /**
     * Fills each list of the map with the custom_action_content rows of its action id.
     */
    public final void fetchCustomActionContents(LongSparseArray<ArrayList<CustomActionContent>> map) {
        if (map.isEmpty()) {
            return;
        }
        int size = map.size();
        StringBuilder sql = new StringBuilder("SELECT `id`,`custom_action_id`,`target_attribute`,`action_type`,`value_to_set` FROM `custom_action_content` WHERE `custom_action_id` IN (");
        for (int i = 0; i < size; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), size);
        for (int i = 0; i < size; i++) {
            query.bindLong(i + 1, map.keyAt(i));
        }
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            int actionIdIndex = CursorUtil.getColumnIndex(cursor, "custom_action_id");
            if (actionIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<CustomActionContent> list = map.get(cursor.getLong(actionIdIndex));
                if (list != null) {
                    CustomActionContent content = new CustomActionContent();
                    content.id = cursor.isNull(0) ? null : cursor.getLong(0);
                    content.custom_action_id = cursor.isNull(1) ? null : cursor.getLong(1);
                    content.target_attribute = cursor.isNull(2) ? null : cursor.getString(2);
                    content.setAction_type(cursor.isNull(3) ? null : cursor.getString(3));
                    content.value_to_set = cursor.isNull(4) ? null : cursor.getString(4);
                    list.add(content);
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
