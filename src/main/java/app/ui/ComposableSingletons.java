/*
 * Holds two shared composable lambdas, each wrapping one NoOpComposableLambda instance. They are
 * created once in the static initializer and marked untracked by the false flag, so every caller
 * reuses the same objects instead of allocating new ones per composition.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda noOpContent;
    public static final ComposableLambda noOpContentAlt;

    static {
        NoOpComposableLambda noOpComposableLambda = NoOpComposableLambda.NO_OP_CONTENT;
        noOpContent = ComposableLambdaKt.composableLambdaInstance(-2025940563, false, noOpComposableLambda);
        NoOpComposableLambda noOpComposableLambda2 = NoOpComposableLambda.NO_OP_CONTENT_ALT;
        noOpContentAlt = ComposableLambdaKt.composableLambdaInstance(-1591445592, false, noOpComposableLambda2);
    }
}
