/*
 * Bridges LiveData observation to a Kotlin Function1: the observer is built around the function
 * and passes each changed value to it as is.
 */
package planchange;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each observed value to the wrapped function.
 */
public final class PlanChangeObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public PlanChangeObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The function's result is dropped, since Observer.onChanged returns nothing.
        this.function.invoke(value);
    }
}
