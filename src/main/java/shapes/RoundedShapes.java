package shapes;

/** RoundedCornerShape(size.dp) for the compiled Compose Java of app/inventory/labels. */
public final class RoundedShapes {
    private RoundedShapes() {
    }

    public static RoundedShape rounded(float size) {
        return new RoundedShape(compose.bridge.RoundedCorners.shape(size));
    }
}
