package app.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * onValueChange of a compiled-Compose text field, by kind. Kind 7 is the nickname field of the stocktake
 * create screen (app.ui.StocktakeScreenLambda kind 1): the typed text becomes the view model's name, and a
 * blank name raises the field's error state (optionInput).
 */
public final class ValueChangeLambda extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public ValueChangeLambda(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind != 7) {
            throw new IllegalStateException("ValueChangeLambda: unknown kind " + kind);
        }
        String text = (String) value;
        StocktakeCreateViewModel viewModel = (StocktakeCreateViewModel) target;
        viewModel.nameInput.setValue(text);
        viewModel.optionInput.setValue(text.trim().isEmpty());
        return Unit.INSTANCE;
    }
}
