/*
 * Holds one ComposableLambdaImpl wrapping the shared EmptyStateItem instance, created once when
 * the class initializes.
 */
package app.stocktake2;

public abstract class ComposeSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda;

    static {
        EmptyStateItem emptyStateItem = EmptyStateItem.INSTANCE;
        composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-85251569, false, emptyStateItem);
    }
}
