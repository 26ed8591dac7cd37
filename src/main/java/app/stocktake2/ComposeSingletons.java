package app.stocktake2;

public abstract class ComposeSingletons {
    public static final D0.c_2 composableLambda;

    static {
        EmptyStateItem emptyStateItem = EmptyStateItem.INSTANCE;
        // Wraps the shared empty-state item once at class load so every list reuses the same
        // lambda object and key.
        composableLambda = new D0.c_2(-85251569, emptyStateItem, false);
    }
}
