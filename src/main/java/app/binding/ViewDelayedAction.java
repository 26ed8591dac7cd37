/*
 * Runs a deferred action on a view: kind 0 enables the view again, and any other kind asks the
 * input method manager to show the soft keyboard for it.
 */
package app.binding;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewDelayedAction implements Runnable {
    public final int kind;
    public final View view;

    public ViewDelayedAction(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.setEnabled(true);
                return;
            default:
                // "input_method" is the name of Context.INPUT_METHOD_SERVICE, and the result is
                // cast to InputMethodManager without a null check.
                Object systemService = this.view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(this.view, 0);
                return;
        }
    }
}
