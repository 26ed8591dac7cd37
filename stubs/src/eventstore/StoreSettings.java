// Bridge to com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig.DEFAULT (package-private, reached through LibraryCalls): name kept because the first-commit importer app/binding/ProviderFactory (case 6, EventStoreModule's store config) names it.
package eventstore;

import app.evaluation.LibraryCalls;

/** The real default event-store configuration and its values. */
public final class StoreSettings {
    public static final StoreSettings DEFAULT = new StoreSettings(LibraryCalls.getStatic("com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig", "DEFAULT"));

    public final Object config;
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public StoreSettings(Object config) {
        this.config = config;
        this.maxStorageSizeInBytes = LibraryCalls.<Long>callOwn(config, "getMaxStorageSizeInBytes");
        this.loadBatchSize = LibraryCalls.<Integer>callOwn(config, "getLoadBatchSize");
        this.criticalSectionEnterTimeoutMs = LibraryCalls.<Integer>callOwn(config, "getCriticalSectionEnterTimeoutMs");
        this.eventCleanUpAge = LibraryCalls.<Long>callOwn(config, "getEventCleanUpAge");
        this.maxBlobByteSizePerRow = LibraryCalls.<Integer>callOwn(config, "getMaxBlobByteSizePerRow");
    }
}
