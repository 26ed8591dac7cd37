package app.inventory.dao;

import java.util.concurrent.Callable;

import Ac.c_2;
import W2.r_2;
import c3.h_2;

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
        c_2 query = (WorkStatementQuery) binding.holder;
        r_2 database = (r_2) binding.source;

        h_2 statement = query.b();
        statement.z(1, this.id);
        try {
            database.c();
            try {
                int updated = statement.f();
                Integer result = Integer.valueOf(updated);
                database.o();
                return result;
            } finally {
                database.j();
            }
        } finally {
            query.r(statement);
        }
    }
}
