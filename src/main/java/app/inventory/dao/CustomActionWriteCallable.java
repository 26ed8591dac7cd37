package app.inventory.dao;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;

import java.util.concurrent.Callable;

import W2.r_2;
import c3.h_2;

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
        r_2 database;
        switch (this.mode) {
            case 0:
                Object obj;
                group = this.dao;
                database = (r_2) group.database;
                database.c();
                try {
                    EntityInserter inserter = (EntityInserter) group.inserter;
                    CustomAction action = this.action;

                    h_2 statement = inserter.b();
                    try {
                        inserter.v(statement, action);
                        obj = Long.valueOf(statement.c());
                    } finally {
                        inserter.r(statement);
                    }
                    database.o();
                    return obj;
                } finally {
                    database.j();
                }
        }
        group = this.dao;
        database = (r_2) group.database;
        database.c();
        try {
            EntityUpdater updater = (EntityUpdater) group.updater;
            CustomAction action = this.action;


            int i = updater.w(action);
            database.o();
            return Integer.valueOf(i);
        } finally {
            database.j();
        }
    }
}
