package app.inventory.dao;

import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

import java.util.concurrent.Callable;

import W2.r_2;
import c3.h_2;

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
                r_2 database = (r_2) binding.source;
                database.c();
                try {
                    EntityInserter entityInserter = (EntityInserter) binding.dependency;
                    CustomActionContent content = this.content;
                    h_2 statement = entityInserter.b();
                    long rowId;
                    try {
                        entityInserter.v(statement, content);
                        rowId = statement.c();
                    } finally {
                        entityInserter.r(statement);
                    }
                    Long result = rowId;
                    database.o();
                    return result;
                } finally {
                    database.j();
                }
            default:
                binding = this.dao;
                database = (r_2) binding.source;
                database.c();
                try {
                    EntityUpdater updater = (EntityUpdater) binding.state;

                    int i = updater.w(this.content);
                    database.o();

                    return Integer.valueOf(i);
                } finally {
                    database.j();
                }
        }
    }
}
