// Bridge to androidx.compose.ui.graphics.drawscope.DrawContext (wraps the real context; its size accessors have mangled names, getSize-NH-jbRc / setSize-uvyYCjk, called through LibraryCalls): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (DrawContext.asDrawTransform lambdas) names it.
package app.graphics;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.evaluation.LibraryCalls;

/** A real draw context: its canvas and its packed size. */
public class DrawContextState {
    public final DrawContext context;

    public DrawContextState(DrawContext context) {
        this.context = context;
    }

    public DrawCanvas getTransform() {
        return new DrawCanvas(context.getCanvas());
    }

    public long getSize() {
        return LibraryCalls.<Long>call(context, DrawContext.class, "getSize-NH-jbRc");
    }

    public void setSize(long size) {
        LibraryCalls.call(context, DrawContext.class, "setSize-uvyYCjk", size);
    }
}
