/*
 * Reacts to a new text value by storing it, notifying a listener, storing a transformed result,
 * and then deriving a validity flag from that result. kind 0 and every other kind run the same
 * steps.
 */
package app.delay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import v0.T_2;

public final class TextChangeHandler extends Lambda implements Function1 {
    public final int kind;
    public final T_2 textState;
    public final Function1 onTextChanged;
    public final T_2 resultState;
    public final Function1 transform;
    public final T_2 validState;

    public TextChangeHandler(T_2 mutableState, Function1 function1, T_2 mutableState2, Function1 function12, T_2 mutableState3, int i) {
        super(1);
        this.kind = i;
        this.textState = mutableState;
        this.onTextChanged = function1;
        this.resultState = mutableState2;
        this.transform = function12;
        this.validState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                // A null text throws here before any state is written.
                Intrinsics.checkNotNullParameter(text, "it");
                // The raw text is stored before either function runs.
                this.textState.setValue(text);
                this.onTextChanged.invoke(text);

                // transform runs only after onTextChanged has returned.
                Object user = this.transform.invoke(text);

                T_2 mutableState = this.resultState;
                mutableState.setValue(user);

                // Validity comes from the stored result, not the raw text: if transform maps "ab"
                // to "", validState becomes false. The result must be a non-null CharSequence or
                // this cast or the length call throws.
                boolean hasText = ((CharSequence) mutableState.getValue()).length() > 0;
                this.validState.setValue(Boolean.valueOf(hasText));

                return Unit.INSTANCE;
            default:
                String text2 = (String) obj;
                Intrinsics.checkNotNullParameter(text2, "it");
                this.textState.setValue(text2);
                this.onTextChanged.invoke(text2);

                Object user2 = this.transform.invoke(text2);

                T_2 mutableState2 = this.resultState;
                mutableState2.setValue(user2);

                boolean hasText2 = ((CharSequence) mutableState2.getValue()).length() > 0;
                this.validState.setValue(Boolean.valueOf(hasText2));

                return Unit.INSTANCE;
        }
    }
}
