package app.inventory.edit;

import D0.c_2;

/**
 * Holds the three compose lambdas as singletons, so the same instance is reused across
 * recompositions.
 */
public abstract class ComposeLambdas {
    public static final c_2 defaultLambda;
    public static final c_2 secondLambda;
    public static final c_2 thirdLambda;

    static {
        ComposeContentLambda lambda = ComposeContentLambda.DEFAULT_VARIANT;
        // Each wrapper gets a distinct fixed key. Changing a key changes the lambda's identity to
        // the composer.
        defaultLambda = new c_2(-1122437909, lambda, false);

        ComposeContentLambda lambda2 = ComposeContentLambda.SECOND_VARIANT;
        secondLambda = new c_2(-1551867117, lambda2, false);

        ComposeContentLambda lambda3 = ComposeContentLambda.THIRD_VARIANT;
        thirdLambda = new c_2(1692730034, lambda3, false);
    }
}
