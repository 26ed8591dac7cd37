package compose.bridge;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class ImageVectorBuilder {
    /** The real ImageVector.Builder. */
    public final ImageVector.Builder builder;

    /** ImageVector.Builder(name, width, height, viewportWidth, viewportHeight, autoMirror = autoMirror). */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.builder = stocktake.ui.ComposeBridge.imageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth,
                viewportHeight, autoMirror);
    }

    /** builder.addPath(pathData, fill = fill). */
    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List pathData, Brush fill) {
        stocktake.ui.ComposeBridge.addPath(builder.builder, pathData, fill);
        return builder;
    }

    public ImageVector build() {
        return builder.build();
    }
}
