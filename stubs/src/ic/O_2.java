// stand-in for an unidentified library internal that the R8-merged branch 5 of app/misc/DispatchingThunk calls; only the called members
package ic;

import kotlin.jvm.functions.Function1;

/** A deferred call: the function b applied to the argument c. */
public class O_2 {
    public final Function1<Object, Object> b;
    public final Object c;

    public O_2(Function1<Object, Object> b, Object c) {
        this.b = b;
        this.c = c;
    }
}
