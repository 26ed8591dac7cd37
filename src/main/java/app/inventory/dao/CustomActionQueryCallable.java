package app.inventory.dao;

import V.l_2;
import W2.r_2;
import W2.t_2;

import android.database.Cursor;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import j5.a_2;
import l5.d_2;

public final class CustomActionQueryCallable implements Callable {
    public final int mode;
    public final ActionDaoGroup dao;
    public final t_2 query;

    public CustomActionQueryCallable(ActionDaoGroup daoGroup, t_2 query, int id) {
        this.mode = id;
        this.dao = daoGroup;
        this.query = query;
    }


    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                Cursor cursor = d_2.T((r_2) this.dao.database, this.query, false);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CustomAction action = new CustomAction();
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
                Cursor cursor = d_2.T((r_2) this.dao.database, this.query, false);
                CustomAction action;
                try {
                    int id = a_2.o(cursor, "");
                    int name = a_2.o(cursor, "name");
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
                r_2 database = (r_2) group.database;
                database.c();
                CustomActionAndContents contents;
                try {
                    Cursor cursor = d_2.T(database, this.query, true);
                    try {
                        int id = a_2.o(cursor, "");
                        int name = a_2.o(cursor, "name");
                        contents = null;
                        // One content list per action id, filled by the group in a single pass
                        l_2 contentsByActionId = new l_2(null);
                        while (cursor.moveToNext()) {
                            long actionId = cursor.getLong(id);
                            if (!(contentsByActionId.d(actionId) >= 0)) {
                                contentsByActionId.g(new ArrayList<>(), actionId);
                            }
                        }
                        cursor.moveToPosition(-1);
                        group.fetchCustomActionContents(contentsByActionId);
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
                            ArrayList list = (ArrayList) contentsByActionId.c(cursor.getLong(id));
                            contents = new CustomActionAndContents();
                            contents.customAction = action;
                            contents.customActionContents = list;
                        }
                        database.o();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.j();
                }
                return contents;
            }
        }
    }


    @Override
    public final void finalize() {
        switch (this.mode) {
            case 0:
                this.query.j();
                return;
            case 1:
                this.query.j();
                return;
            default:
                this.query.j();

        }

    }
}
