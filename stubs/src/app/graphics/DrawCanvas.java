// Bridge to androidx.compose.ui.graphics.Canvas (wraps the real canvas; translate and scale forward to it): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (DrawContext.asDrawTransform lambdas) names it.
package app.graphics;

import androidx.compose.ui.graphics.Canvas;

/** The real canvas of a draw context, for its transform calls. */
public class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    public void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }
}
