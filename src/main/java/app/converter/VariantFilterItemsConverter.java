package app.converter;

/**
 * Room type converter of one DAO; the values are written as JSON by the adapters that use it.
 */
public final class VariantFilterItemsConverter {
    public final int kind;

    public VariantFilterItemsConverter(int kind) {
        this.kind = kind;
    }
}
