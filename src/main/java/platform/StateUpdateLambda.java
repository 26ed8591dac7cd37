package platform;

import androidx.compose.runtime.MutableState;

import app.inventory.labels.EditableParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Text input of the stock form's code (kind 1) and title (kind 2) fields: the form state gets a copy with it set. */
public final class StateUpdateLambda extends Lambda implements Function1 {
    public final MutableState formState;
    public final int kind;

    public StateUpdateLambda(MutableState formState, int kind) {
        super(1);
        this.formState = formState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        EditableParams next = EditableParams.copyOf((EditableParams) formState.getValue());
        if (kind == 1) {
            next.code = (String) value;
        } else {
            next.title = (String) value;
        }
        formState.setValue(next);
        return Unit.INSTANCE;
    }
}
