package compose.bridge;

import androidx.compose.ui.graphics.vector.PathNode;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class PathClose {
    private PathClose() {
    }

    public static final PathNode.Close INSTANCE = PathNode.Close.INSTANCE;
}
