/*
 * Adapts one of three target kinds to a plain back-invoked callback. Kind 0 calls
 * BackCallback.onInvoked, kind 1 closes a MenuHelper, and any other kind runs a Runnable.
 */
package app.backgesture;

import android.window.OnBackInvokedCallback;

import menu.MenuHelper;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // The target is cast on each invoke, so a kind that does not match the target's type
        // throws ClassCastException at that point, not at construction.
        switch (this.kind) {
            case 0:
                ((BackCallback) this.target).onInvoked();
                return;
            case 1:
                ((MenuHelper) this.target).close();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
