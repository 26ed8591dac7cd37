package graphics;

/** Colours of the consecutive-registration screen: the updated-at line is drawn transparent (read by tests only). */
public final class ScreenHolder {
    private ScreenHolder() {
    }

    public static final long textColor = compose.bridge.Colors.TRANSPARENT;
}
