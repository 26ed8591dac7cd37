package stocktake.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The do-nothing action a MessageDialog gets when no dismiss action is given. */
public final class DefaultActionLambda extends Lambda implements Function0 {
    public static final DefaultActionLambda INSTANCE = new DefaultActionLambda();

    public DefaultActionLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
