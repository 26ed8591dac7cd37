package app.inventory.dao;

import app.util.DateFormatter;

/**
 * Holds the writer for inventory_master rows: an insert adapter and an updater, both with kind 0.
 */
public final class InventoryDaoSet {
    public final y3.j entityWriter;
    public final DateFormatter converters = new DateFormatter(3);
    public final W2.r_2 database;

    public InventoryDaoSet(W2.r_2 appDatabase) {
        this.database = appDatabase;
        // The first argument to y3.j is passed through as given.
        this.entityWriter = new y3.j(
                13,
                new InventoryInsertAdapter(this, appDatabase, 0),
                new InventoryEntityUpdater(this, appDatabase, 0));
    }
}
