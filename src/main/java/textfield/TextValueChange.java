/*
 * Handles each new value of a Compose text field. It stores the text, forwards it to the caller,
 * then runs the validator and records its message and an error flag derived from that message.
 */
package textfield;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Input of StockForm.textField (kind 1): keeps the text, hands it on, and shows the validator's message (an error
 * when it is not empty).
 */
public final class TextValueChange extends Lambda implements Function1 {
    public final MutableState textState;
    public final Function1 onValueChange;
    public final MutableState errorMessageState;
    public final Function1 validator;
    public final MutableState hasErrorState;
    public final int kind;

    public TextValueChange(MutableState textState, Function1 onValueChange, MutableState errorMessageState,
            Function1 validator, MutableState hasErrorState, int kind) {
        super(1);
        this.textState = textState;
        this.onValueChange = onValueChange;
        this.errorMessageState = errorMessageState;
        this.validator = validator;
        this.hasErrorState = hasErrorState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The text is stored first, so the field shows the new value even if the callback or
        // validator throws.
        textState.setValue(value);
        onValueChange.invoke(value);
        Object message = validator.invoke(value);
        // A null message becomes the empty string. For example, a validator returning null gives
        // "" and no error, while "Required" gives an error.
        String text = message == null ? "" : message.toString();
        errorMessageState.setValue(text);
        // The flag is derived from the stored message, so the two states cannot disagree.
        hasErrorState.setValue(Boolean.valueOf(text.length() > 0));
        return Unit.INSTANCE;
    }
}
