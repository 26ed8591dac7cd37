package app.inventory.labels;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The value-change callback of one attribute field of StockForm.renderAttribute (kinds 0 text, 1 date, 2 link
 * display text, 3 link URL, 4 selection; all behave alike): stores the value through the setter and shows the
 * message the attribute's validator returns for it.
 */
public final class AttributeValueChange extends Lambda implements Function1 {
    public final Function1 onValueChange;
    public final MutableState errorState;
    public final Function1 onErrorChange;
    public final int kind;

    public AttributeValueChange(Function1 onValueChange, MutableState errorState, Function1 onErrorChange, int kind) {
        super(1);
        this.onValueChange = onValueChange;
        this.errorState = errorState;
        this.onErrorChange = onErrorChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        onValueChange.invoke(value);
        Object message = onErrorChange.invoke(value);
        errorState.setValue(message == null ? "" : message.toString());
        return Unit.INSTANCE;
    }
}
