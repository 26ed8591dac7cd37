/*
 * Supplies a lazily evaluated DAO for DatabaseRepository. The owner's context is used to look up
 * the database each time invoke runs, and the result is null when no database is returned.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.utils.SyncScheduler;
public final class RoomDatabaseLookup extends Lambda implements Function0 {

    public final int kind;

    public final DatabaseRepository owner;

    public RoomDatabaseLookup(DatabaseRepository owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DatabaseRepository repository = this.owner;
        TwicsRoomDatabase db;
        // Kind 0 returns the variant setting DAO. Any other kind returns the variant setting item
        // DAO.
        switch (kind) {
            case 0:
                db = SyncScheduler.getDatabase(repository.context);
                return db != null ? db.getInventoryMasterVariantSettingDao() : null;
            default:
                db = SyncScheduler.getDatabase(repository.context);
                return db != null ? db.getInventoryMasterVariantSettingItemDao() : null;
        }
    }
}
