// stand-in for an unidentified library internal that the R8-merged branch 3 of app/misc/DispatchingThunk calls; only the called members
package app.sync3;

/** d() runs the held action and returns its result (null without one). */
public class P_2 {
    private final kotlin.jvm.functions.Function0<Object> action;

    public P_2(kotlin.jvm.functions.Function0<Object> action) {
        this.action = action;
    }

    public Object d() {
        return action == null ? null : action.invoke();
    }
}
