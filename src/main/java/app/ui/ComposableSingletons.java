package app.ui;

/**
 * Holds shared no-op contents, created once at class load, so call sites reuse one instance
 * instead of allocating a new lambda each time.
 */
public abstract class ComposableSingletons {
    public static final D0.c_2 noOpContent;
    public static final D0.c_2 noOpContentAlt;

    static {
        NoOpComposableLambda noOpComposableLambda = NoOpComposableLambda.NO_OP_CONTENT;
        noOpContent = new D0.c_2(-2025940563, noOpComposableLambda, false);
        NoOpComposableLambda noOpComposableLambda2 = NoOpComposableLambda.NO_OP_CONTENT_ALT;
        noOpContentAlt = new D0.c_2(-1591445592, noOpComposableLambda2, false);
    }
}
