package app.tasks;

import app.dialog.ClearCallback;

import kotlin.jvm.functions.Function1;

/**
 * The clear button of a date picker, handed to ClearableDatePickerDialog: clearing the date passes
 * null to the field's value callback (kind 11: the stocktake variant form's date field, whose
 * callback stores "" for null). The same shape as app/inventory/variant/ActionRunnable.
 */
public final class CallbackRunnable implements ClearCallback {
    public final Function1 callback;
    public final int kind;

    public CallbackRunnable(Object callback, int kind) {
        this.callback = (Function1) callback;
        this.kind = kind;
    }

    @Override
    public final void onClear() {
        callback.invoke(null);
    }
}
