// stand-in for an unidentified library internal that the R8-merged branch 5 of app/misc/DispatchingThunk calls; only the called members
package Rc;

/** The result type the branch's deferred call produces. */
public class o_2 {
}
