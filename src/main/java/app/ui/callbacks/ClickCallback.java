/*
 * Calls the stored Kotlin function with null each time onClear runs.
 */
package app.ui.callbacks;

import app.dialog.ClearCallback;

import kotlin.jvm.functions.Function1;

public final class ClickCallback implements ClearCallback {
    public Function1 callback;

    @Override
    public void onClear() {
        callback.invoke(null);
    }
}
