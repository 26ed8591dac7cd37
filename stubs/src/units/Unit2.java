// Bridge to kotlin.Unit (INSTANCE is the real kotlin.Unit.INSTANCE): name kept because the first-commit importer app/dispatch6/ConnectionState names it.
package units;

/** The value of a call that returns nothing. */
public final class Unit2 {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit2() {
    }
}
