// Bridge to com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager.SCHEMA_VERSION (package-private, read through LibraryCalls): name kept because the first-commit importer app/binding/ProviderFactory (case 7, EventStoreModule's schema version) names it.
package eventstore;

import app.evaluation.LibraryCalls;

/** The real event store's schema version. */
public final class StoreSchema {
    public static final int VERSION = LibraryCalls.<Integer>getStatic("com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager", "SCHEMA_VERSION");

    private StoreSchema() {
    }
}
