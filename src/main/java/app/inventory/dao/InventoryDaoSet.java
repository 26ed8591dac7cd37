package app.inventory.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

import app.converter.ItemImageConverter;

/**
 * Holds the writer for inventory_master rows: an insert adapter and an updater, both with kind 0.
 */
public final class InventoryDaoSet {
    public final EntityUpsertionAdapter entityWriter;
    public final ItemImageConverter itemImageConverter = new ItemImageConverter(3);
    public final RoomDatabase database;

    public InventoryDaoSet(RoomDatabase appDatabase) {
        this.database = appDatabase;
        // The first argument to EntityUpsertionAdapter is passed through as given.
        this.entityWriter = new EntityUpsertionAdapter(new InventoryInsertAdapter(this, appDatabase, 0),
                new InventoryEntityUpdater(this, appDatabase, 0));
    }

    /**
     * Inserts the master row, or updates the stored row with its id, in one transaction.
     */
    public final void insert(com.norvirix.twics.inventorymanager.data.entity.InventoryMaster row) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.entityWriter.upsert(row);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
