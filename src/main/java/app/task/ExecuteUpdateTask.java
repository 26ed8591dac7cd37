/*
 * When called, takes a statement from the holder's updateStatement through b, binds value at index
 * 1 with z, and calls f on it between c and o on the holder's db, then returns Unit. The finally
 * block calls j on the db and passes the statement to the query's r even when f or o throws.
 */
package app.task;

import W2.r_2;

import c3.h_2;

import app.inventory.dao.WorkStatementQuery;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ExecuteUpdateTask implements Callable {
    public final DatabaseHolder database;
    public final int value;

    public ExecuteUpdateTask(DatabaseHolder database, int value) {
        this.database = database;
        this.value = value;
    }

    @Override
    public final Object call() {
        DatabaseHolder holder = this.database;
        Ac.c_2 query = (WorkStatementQuery) holder.updateStatement;
        h_2 statement = query.b();
        statement.z(1, this.value);

        r_2 appDatabase = (r_2) holder.db;
        appDatabase.c();
        try {
            statement.f();
            appDatabase.o();
            return Unit.INSTANCE;
        } finally {
            appDatabase.j();
            query.r(statement);
        }
    }
}
