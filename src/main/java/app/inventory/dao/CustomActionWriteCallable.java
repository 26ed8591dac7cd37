/*
 * Writes one CustomAction inside a Room transaction on the group's database. Mode 0 inserts it
 * with the group's inserter and returns the new row id as a Long. Any other mode passes it to the
 * group's updater and returns that int as an Integer. Each path marks the transaction successful
 * only after its write returns.
 */
package app.inventory.dao;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomActionWriteCallable implements Callable {
    public final int mode;
    public final ActionDaoGroup dao;
    public final CustomAction action;

    public CustomActionWriteCallable(ActionDaoGroup daoGroup, CustomAction action, int id) {
        this.mode = id;
        this.dao = daoGroup;
        this.action = action;
    }

    @Override
    public final Object call() {
        ActionDaoGroup group;
        RoomDatabase database;
        switch (this.mode) {
            case 0:
                Object obj;
                group = this.dao;
                database = (RoomDatabase) group.database;
                database.beginTransaction();
                try {
                    EntityInserter inserter = (EntityInserter) group.inserter;
                    CustomAction action = this.action;

                    // Released in the finally block even if binding or the insert throws.
                    SupportSQLiteStatement statement = inserter.acquire();
                    try {
                        inserter.bind(statement, action);
                        obj = Long.valueOf(statement.executeInsert());
                    } finally {
                        inserter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return obj;
                } finally {
                    database.endTransaction();
                }
        }
        // Case 0 either returns or throws from inside its try, so execution reaches here only for
        // nonzero modes.
        group = this.dao;
        database = (RoomDatabase) group.database;
        database.beginTransaction();
        try {
            EntityUpdater updater = (EntityUpdater) group.updater;
            CustomAction action = this.action;


            int i = updater.handle(action);
            database.setTransactionSuccessful();
            return Integer.valueOf(i);
        } finally {
            database.endTransaction();
        }
    }
}
