// stand-in for an unidentified library supplier interface (Firebase measurement flag suppliers, R8-merged) that app/font/CurrencyProvider and the other app/font classes implement; only the implemented member
package app.font;

/** Supplies a value on demand. */
public interface ConfirmDialogFragment {
    Object get();

    /** The same value under the supplier's own obfuscated name (app/inventory/beacon/DeleteAction supplies through it). */
    default Object zza() {
        return get();
    }
}
