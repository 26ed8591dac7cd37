/*
 * Runs one write of a CustomActionContent inside a Room transaction on the binding's source
 * database. Mode 0 inserts it through the inserter in the binding's dependency field and returns
 * the new row id as a Long. Any other mode passes it to the updater in the state field and returns
 * that call's int result. The transaction is marked successful only after the write returns, so an
 * exception ends it without success.
 */
package app.inventory.dao;

import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomActionContentWriteCallable implements Callable {
    public final int mode;
    public final AttributeListBinding dao;
    public final CustomActionContent content;

    public CustomActionContentWriteCallable(AttributeListBinding attributeListBinding, CustomActionContent content, int id) {
        this.mode = id;
        this.dao = attributeListBinding;
        this.content = content;
    }


    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                AttributeListBinding binding = this.dao;
                RoomDatabase database = (RoomDatabase) binding.source;
                database.beginTransaction();
                try {
                    EntityInserter entityInserter = (EntityInserter) binding.dependency;
                    CustomActionContent content = this.content;
                    // The acquired statement is released in the finally block even when bind or
                    // executeInsert throws, and before the transaction ends.
                    SupportSQLiteStatement statement = entityInserter.acquire();
                    long rowId;
                    try {
                        entityInserter.bind(statement, content);
                        rowId = statement.executeInsert();
                    } finally {
                        entityInserter.release(statement);
                    }
                    Long result = rowId;
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            default:
                binding = this.dao;
                database = (RoomDatabase) binding.source;
                database.beginTransaction();
                try {
                    EntityUpdater updater = (EntityUpdater) binding.state;

                    // Returned boxed as Integer, so callers receive a Long from mode 0 and an
                    // Integer otherwise.
                    int i = updater.handle(this.content);
                    database.setTransactionSuccessful();

                    return Integer.valueOf(i);
                } finally {
                    database.endTransaction();
                }
        }
    }
}
