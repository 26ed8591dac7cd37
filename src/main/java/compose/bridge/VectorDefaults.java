package compose.bridge;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class VectorDefaults {
    private VectorDefaults() {
    }

    /** DefaultFillType (0 NonZero, 1 EvenOdd). */
    public static final int DEFAULT_FILL_TYPE = stocktake.ui.ComposeBridge.defaultFillType();
}
