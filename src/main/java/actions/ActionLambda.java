package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A click action of a compiled-Compose button (R8 merged several; kind picks the one). Kind 14 is the
 * button of a stocktake list card (stocktake/ui/StocktakeCard), remembered per callback: a tap runs the
 * card's callback.
 */
public final class ActionLambda extends Lambda implements Function0 {
    public final Function0 callback;
    public final int kind;

    public ActionLambda(Function0 callback, int kind) {
        super(0);
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind != 14) {
            throw new IllegalStateException("ActionLambda: unknown kind " + kind);
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
