package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda(key, tracked = true, block) for the compiled Compose Java of app/inventory/labels. */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static PagingStateHolder remember(int key, Object block, Composer composer) {
        return new PagingStateHolder(ComposableLambdaKt.composableLambda(composer, key, true, block));
    }
}
