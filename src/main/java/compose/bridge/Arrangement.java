package compose.bridge;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class Arrangement {
    private Arrangement() {
    }

    public static final HorizontalArrangement START =
            new HorizontalArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart());
    public static final HorizontalArrangement SPACE_BETWEEN =
            new HorizontalArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween());
    public static final VerticalArrangement TOP =
            new VerticalArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());
}
