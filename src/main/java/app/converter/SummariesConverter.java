package app.converter;

/**
 * Room type converter of one DAO; the values are written as JSON by the adapters that use it.
 */
public final class SummariesConverter {
    public final int kind;

    public SummariesConverter(int kind) {
        this.kind = kind;
    }
}
