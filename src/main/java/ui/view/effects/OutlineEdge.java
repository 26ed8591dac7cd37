package ui.view.effects;

/**
 * Which corners of a view's outline are rounded. The providers extend the outline past the
 * edges whose corners stay square, so each constant's ordinal picks one case in their switch.
 */
public enum OutlineEdge {
    ALL("all"),
    LEFT("left"),
    TOP("top"),
    RIGHT("right"),
    BOTTOM("bottom"),
    TOP_LEFT("topLeft"),
    TOP_RIGHT("topRight"),
    BOTTOM_LEFT("bottomLeft"),
    BOTTOM_RIGHT("bottomRight");

    public final String key;

    OutlineEdge(String key) {
        this.key = key;
    }

    public static OutlineEdge fromKey(String key) {
        for (OutlineEdge edge : values()) {
            if (edge.key.equals(key)) {
                return edge;
            }
        }
        return ALL;
    }
}
