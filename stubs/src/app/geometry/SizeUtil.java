// Bridge to androidx.compose.ui.geometry.Size (value class; its getWidth-impl / getHeight-impl cannot be named from Java, so they are called through LibraryCalls): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (DrawScope inset lambda) names it.
package app.geometry;

import app.evaluation.LibraryCalls;

/** The width and height of a packed Size, as the real Size reads them. */
public final class SizeUtil {
    private static final String SIZE = "androidx.compose.ui.geometry.Size";

    private SizeUtil() {
    }

    public static float width(long packed) {
        return LibraryCalls.<Float>callStatic(SIZE, "getWidth-impl", packed);
    }

    public static float height(long packed) {
        return LibraryCalls.<Float>callStatic(SIZE, "getHeight-impl", packed);
    }
}
