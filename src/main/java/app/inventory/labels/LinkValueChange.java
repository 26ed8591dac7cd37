package app.inventory.labels;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Input of one half of a link attribute (kind 0 the display text, 1 the URL) in StockForm.linkAttribute: marks the
 * field touched, keeps its text, hands on the stored link value (display text and URL on two lines, as
 * GuideHelper.parseLink reads it) and shows the validator's message while this half is empty.
 */
public final class LinkValueChange extends Lambda implements Function1 {
    public final MutableState touchedState;
    public final MutableState ownState;
    public final MutableState otherState;
    public final Function1 onValueChange;
    public final Function1 onErrorChange;
    public final MutableState errorState;
    public final int kind;

    public LinkValueChange(MutableState touchedState, MutableState ownState, MutableState otherState,
            Function1 onValueChange, Function1 onErrorChange, MutableState errorState, int kind) {
        super(1);
        this.touchedState = touchedState;
        this.ownState = ownState;
        this.otherState = otherState;
        this.onValueChange = onValueChange;
        this.onErrorChange = onErrorChange;
        this.errorState = errorState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        String text = (String) input;
        touchedState.setValue(Boolean.TRUE);
        ownState.setValue(text);
        String other = (String) otherState.getValue();
        String value = kind == 0 ? text + "\n" + other : other + "\n" + text;
        onValueChange.invoke(value);
        Object message = onErrorChange.invoke(value);
        errorState.setValue(text.length() == 0 && message != null ? message.toString() : "");
        return Unit.INSTANCE;
    }
}
