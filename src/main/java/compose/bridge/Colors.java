package compose.bridge;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class Colors {
    private Colors() {
    }

    /** Color.Transparent and Color.Black, packed. */
    public static final long TRANSPARENT = stocktake.ui.ComposeBridge.transparent();
    public static final long BLACK = stocktake.ui.ComposeBridge.black();
}
