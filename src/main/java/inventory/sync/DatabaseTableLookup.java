package inventory.sync;

import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.utils.SyncScheduler;
public final class DatabaseTableLookup extends Lambda implements Function0 {

    public final int kind;

    public final DataRepository owner;

    public DatabaseTableLookup(DataRepository owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 yields the variant setting DAO, kind 1 the variant summary DAO, and any other kind the
     * inventory variant DAO. All return null when no database is available.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        DataRepository repository = this.owner;
        TwicsRoomDatabase db;
        switch (kind) {
            case 0:
                db = SyncScheduler.getDatabase(repository.context);
                return db != null ? db.getInventoryMasterVariantSettingDao() : null;
            case 1:
                db = SyncScheduler.getDatabase(repository.context);
                return db != null ? db.getVariantSummaryDao() : null;
            default:
                db = SyncScheduler.getDatabase(repository.context);
                return db != null ? db.getInventoryVariantDao() : null;
        }
    }
}
