package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The automatic steps 1 to 2 and 2 to 3: each adds the tables of the later schema that the
 * database does not have yet.
 */
public final class DatabaseAutoMigration extends Migration {
    public final int kind;

    public DatabaseAutoMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        DatabaseSchema.createAll(db);
    }
}
