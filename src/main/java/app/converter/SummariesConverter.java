package app.converter;

/**
 * Room type converter of one DAO; the values are written as JSON by the adapters that use it.
 * Kind 19 is the receiving screen's QR-read notice callbacks (nothing to do on OK).
 */
public final class SummariesConverter implements app.dialog.ScreenCallbacks {
    public final int kind;

    public SummariesConverter(int kind) {
        this.kind = kind;
    }
}
