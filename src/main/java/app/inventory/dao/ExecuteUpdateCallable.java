/*
 * Runs the binding's shared statement, held in its holder field, with the stored id bound to its
 * first placeholder. The statement executes inside a transaction on the binding's source database
 * and returns the number of rows changed as an Integer.
 */
package app.inventory.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExecuteUpdateCallable implements Callable {
    public final AttributeListBinding dao;
    public final long id;

    public ExecuteUpdateCallable(AttributeListBinding attributeListBinding, long id) {
        this.dao = attributeListBinding;
        this.id = id;
    }

    @Override
    public final Object call() {
        AttributeListBinding binding = this.dao;
        SharedSQLiteStatement query = (WorkStatementQuery) binding.holder;
        RoomDatabase database = (RoomDatabase) binding.source;

        // Acquired and bound before the transaction starts, then released in the outer finally
        // after the transaction has ended, even when the update throws.
        SupportSQLiteStatement statement = query.acquire();
        statement.bindLong(1, this.id);
        try {
            database.beginTransaction();
            try {
                int updated = statement.executeUpdateDelete();
                Integer result = Integer.valueOf(updated);
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        } finally {
            query.release(statement);
        }
    }
}
