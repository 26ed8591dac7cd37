// stand-in for an unidentified library internal that the R8-merged branch 2 of app/misc/DispatchingThunk calls; only the called members
package a0;

/** The loaded marker value (a) the branch publishes. */
public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
