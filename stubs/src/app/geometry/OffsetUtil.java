// Bridge to androidx.compose.ui.geometry.Offset (value class; its getX-impl / getY-impl cannot be named from Java, so they are called through LibraryCalls): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (DrawScope transform lambdas) names it.
package app.geometry;

import app.evaluation.LibraryCalls;

/** The x and y of a packed Offset, as the real Offset reads them. */
public final class OffsetUtil {
    private static final String OFFSET = "androidx.compose.ui.geometry.Offset";

    private OffsetUtil() {
    }

    public static float x(long packed) {
        return LibraryCalls.<Float>callStatic(OFFSET, "getX-impl", packed);
    }

    public static float y(long packed) {
        return LibraryCalls.<Float>callStatic(OFFSET, "getY-impl", packed);
    }
}
