/*
 * Base for drawable operations: subclasses implement draw, and an optional Function1 callback can
 * be fired with the operation itself as its argument.
 */
package app.ui.compose;

import app.drawing.PagingCallbackHolder;
import app.function.Function1;
import app.lambda.SwitchingLambda;

public abstract class DrawOperation {
    public Function1 callback;

    public abstract void draw(PagingCallbackHolder pagingCallbackHolder);

    public Function1 getCallback() {
        return this.callback;
    }

    /**
     * The callback is read through getCallback, not the field, so a subclass overriding
     * getCallback decides what fires. A null callback makes this a no-op.
     */
    public final void fireCallback() {
        Function1 callback = getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    /**
     * SwitchingLambda must be a Function1 for this assignment to compile, so any callback set here
     * can later be invoked by fireCallback.
     */
    public void setCallback(SwitchingLambda switchingLambda) {
        this.callback = switchingLambda;
    }
}
