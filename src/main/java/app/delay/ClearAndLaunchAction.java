/*
 * A zero-argument function object that, when invoked, writes false into a shared state holder,
 * runs the stored callback, and passes a DelayedFlagSetter built from the delay and that same
 * holder to the stored scope through A_2.t.
 */
package app.delay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import md.A_2;
import md.z;

import v0.T_2;

public final class ClearAndLaunchAction extends Lambda implements Function0 {
    public final T_2 state;
    public final Function0 callback;
    public final z scope;
    public final long delayMs;

    public ClearAndLaunchAction(T_2 mutableState, Function0 function0, rd.e_2 coroutineScope, long j) {
        super(0);
        this.state = mutableState;
        this.callback = function0;
        this.scope = coroutineScope;
        this.delayMs = j;
    }

    // Clears the flag, runs the callback, then launches a job that sets it again after the delay.
    @Override
    public final Object invoke() {
        Boolean value = Boolean.FALSE;
        T_2 state = this.state;
        // The flag is cleared before the callback runs, so the callback already sees false.
        state.setValue(value);
        callback.invoke();

        DelayedFlagSetter delayedFlagSetter = new DelayedFlagSetter(delayMs, state, null);
        A_2.t(scope, null, 0, delayedFlagSetter, 3);

        return Unit.INSTANCE;
    }
}
