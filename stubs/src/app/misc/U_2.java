// stand-in for an unidentified library internal that the R8-merged branch 0 of app/misc/DispatchingThunk calls; only the called members
package app.misc;

/** Holds one pending value (b) that the branch clears. */
public class U_2 {
    public Object b;
}
