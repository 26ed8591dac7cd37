package app.inventory.variant;

import app.dialog.ClearCallback;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a clear callback to a Function1; both kinds invoke it with null.
 */
public final class ActionRunnable implements ClearCallback {
    public final Function1 action;
    // Selects which grouped callback this instance stands for; both invoke the action with null.
    public final int kind;

    public ActionRunnable(Object action, int i) {
        this.kind = i;
        this.action = (Function1) action;
    }

    @Override
    public final void onClear() {
        switch (this.kind) {
            case 0:
                action.invoke(null);
                return;
            default:
                action.invoke(null);
                return;
        }
    }
}
