/*
 * Replays StockForm.textField when its composition scope restarts. The constructor captures every
 * argument of the original call together with its two flag words. invoke passes them back
 * unchanged with the composer it receives and ignores its second argument.
 */
package scope;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import app.inventory.labels.StockForm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart block of StockForm.textField. */
public final class TextFieldRestart extends Lambda implements Function2 {
    public final String label;
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final Function2 errorContent;
    public final boolean singleLine;
    public final int maxLines;
    public final Function1 validator;
    public final KeyboardOptions keyboardOptions;
    public final TextStyle textStyle;
    public final boolean numberInput;
    public final Shape shape;
    /**
     * The call's changed flags; invoke ORs in 1 before updateChangedFlags adapts them for the
     * restart.
     */
    public final int changed;
    /**
     * The flags of parameters left at their defaults; they pass through updateChangedFlags without
     * the bit that changed gets.
     */
    public final int changedDefaults;

    public TextFieldRestart(String label, String value, Function1 onValueChange, Modifier modifier,
            Function2 errorContent, boolean singleLine, int maxLines, Function1 validator,
            KeyboardOptions keyboardOptions, TextStyle textStyle, boolean numberInput, Shape shape, int changed,
            int changedDefaults) {
        // Arity 2 matches Function2: the composer and an argument that invoke does not use.
        super(2);
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.errorContent = errorContent;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.validator = validator;
        this.keyboardOptions = keyboardOptions;
        this.textStyle = textStyle;
        this.numberInput = numberInput;
        this.shape = shape;
        this.changed = changed;
        this.changedDefaults = changedDefaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Arguments go back in the order textField declares them, label first and shape last,
        // followed by the composer and the two flag words; swapping two of the same type, such as
        // singleLine and numberInput, would compile but change the field.
        StockForm.textField(label, value, onValueChange, modifier, errorContent, singleLine, maxLines, validator,
                keyboardOptions, textStyle, numberInput, shape, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedDefaults));
        return Unit.INSTANCE;
    }
}
