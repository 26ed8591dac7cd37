// stand-in for Google datatransport's event-store schema manager (not served by Maven Central): its
// schema version, which app/binding/ProviderFactory case 7 hands out
package eventstore;

public final class StoreSchema {
    public static final int VERSION = 5;

    private StoreSchema() {
    }
}
