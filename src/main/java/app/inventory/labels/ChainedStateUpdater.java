/*
 * Handles a new text value: the argument is cast to String, passed to onChange, then mapped by
 * value, and the mapped result is stored in state. Every type branch runs these same three steps,
 * so type does not change the behaviour. onChange always runs before the state is set, so it sees
 * the state as it was before this change.
 */
package app.inventory.labels;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Passes the new text to a callback, then stores the result of the mapping function in the state. */
public final class ChainedStateUpdater extends Lambda implements Function1 {
    public final int type;
    public final MutableState state;
    public final Function1 value;
    public final Function1 onChange;

    /**
     * onChange is a DispatchLambda; value may return any object, and state must accept that
     * object.
     */
    public ChainedStateUpdater(DispatchLambda dispatchLambda, MutableState mutableState, Function1 function1, int i) {
        super(1);
        this.type = i;
        this.onChange = dispatchLambda;
        this.state = mutableState;
        this.value = function1;
    }

    @Override
    public final Object invoke(Object buf) {
        switch (this.type) {
            case 0:
                // A non-String argument fails this cast with a ClassCastException before any
                // callback runs.
                String e = (String) buf;
                this.onChange.invoke(e);
                Object checkLineUp0 = this.value.invoke(e);
                this.state.setValue(checkLineUp0);
                return Unit.INSTANCE;
            case 1:
                String s = (String) buf;
                this.onChange.invoke(s);
                Object checkLineUp1 = this.value.invoke(s);
                this.state.setValue(checkLineUp1);
                return Unit.INSTANCE;
            case 2:
                String it = (String) buf;
                this.onChange.invoke(it);
                Object checkLineUp2 = this.value.invoke(it);
                this.state.setValue(checkLineUp2);
                return Unit.INSTANCE;
            case 3:
                it = (String) buf;
                this.onChange.invoke(it);
                Object checkLineUp3 = this.value.invoke(it);
                this.state.setValue(checkLineUp3);
                return Unit.INSTANCE;
            default:
                it = (String) buf;
                this.onChange.invoke(it);
                Object checkLineUp4 = this.value.invoke(it);
                this.state.setValue(checkLineUp4);
                return Unit.INSTANCE;
        }
    }
}
