// stand-in for an unidentified library internal that the R8-merged branch 22 of app/misc/DispatchingThunk calls; only the called members
package B1;

/** V(flags) records the given flags and returns Unit, as the branch's lambda does. */
public class b_2 {
    public int flags;

    public Object V(int flags) {
        this.flags |= flags;
        return kotlin.Unit.INSTANCE;
    }
}
