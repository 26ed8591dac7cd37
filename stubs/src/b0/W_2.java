// stand-in for an unidentified library internal that the R8-merged branch 4 of app/misc/DispatchingThunk calls; only the called members
package b0;

/** A value the branch resets to 0 through i0.n0. */
public class W_2 {
    public float value;
}
