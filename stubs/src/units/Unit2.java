// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (kotlin.Unit).
package units;

/** The value of a call that returns nothing. */
public final class Unit2 {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit2() {
    }
}
