package app.inventory.edit;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

/**
 * Holds the three compose lambdas as singletons, so the same instance is reused across
 * recompositions.
 * The fields are typed as the setContent content function (Composer, int) that the compose views take.
 */
public abstract class ComposeLambdas {
    public static final Function2 defaultLambda;
    public static final Function2 secondLambda;
    public static final Function2 thirdLambda;

    static {
        ComposeContentLambda lambda = ComposeContentLambda.DEFAULT_VARIANT;
        // Each wrapper gets a distinct fixed key. Changing a key changes the lambda's identity to
        // the composer.
        defaultLambda = new ComposableLambdaImpl(-1122437909, false, lambda);

        ComposeContentLambda lambda2 = ComposeContentLambda.SECOND_VARIANT;
        secondLambda = new ComposableLambdaImpl(-1551867117, false, lambda2);

        ComposeContentLambda lambda3 = ComposeContentLambda.THIRD_VARIANT;
        thirdLambda = new ComposableLambdaImpl(1692730034, false, lambda3);
    }
}
