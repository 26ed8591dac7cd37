package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable lambda of the compiled Compose Java of app/inventory/labels (ComposableSingletons holders and
 * remembered item contents): a ComposableLambda under a fixed key, usable as content of arity 2 or 3.
 */
public final class PagingStateHolder implements Function2, Function3 {
    public final ComposableLambda lambda;

    /** A holder kept outside a composition (composableLambdaInstance(key, tracked, block)). */
    public PagingStateHolder(int key, Object block, boolean tracked) {
        this(stocktake.ui.ComposeBridge.lambdaInstance(key, block, tracked));
    }

    public PagingStateHolder(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return lambda.invoke(scope, (Composer) composer, ((Number) changed).intValue());
    }
}
