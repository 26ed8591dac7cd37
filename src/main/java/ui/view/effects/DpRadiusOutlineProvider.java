/*
 * Outline provider that gives a view a rounded rectangle with a corner radius given in dp. It can
 * push chosen corners outside the view, so only some of the visible corners are rounded.
 */
package ui.view.effects;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class DpRadiusOutlineProvider extends ViewOutlineProvider {
    public final OutlineEdge edge;
    public final Float radius;
    public final View view;

    public DpRadiusOutlineProvider(Float radius, View view, OutlineEdge edge) {
        this.radius = radius;
        this.view = view;
        this.edge = edge;
    }

    @Override
    // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        if (view == null) {
            return;
        }
        if (outline == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        Float radiusDp = this.radius;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the radius is scaled by display density, and a
        // null radius defaults to 4 dp. At density 2.0, 4 dp gives 8 px.
        float applyDimension = TypedValue.applyDimension(1, radiusDp != null ? radiusDp.floatValue() : 4.0f, this.view.getResources().getDisplayMetrics());
        // The offset truncates the pixel radius toward zero, so 10.5 px becomes 10.
        int inset = (int) applyDimension;
        // Every case but 0 extends the rectangle past one or two view edges by the offset, moving
        // the corners on those edges outside the view. For example, case 1 leaves the left corners
        // rounded and case 5 only the top-left one. Ordinals above 8 leave the outline unset.
        switch (edge.ordinal()) {
            case 0:
                outline.setRoundRect(0, 0, width, height, applyDimension);
                return;
            case 1:
                outline.setRoundRect(0, 0, width + inset, height, applyDimension);
                return;
            case 2:
                outline.setRoundRect(0, 0, width, height + inset, applyDimension);
                return;
            case 3:
                outline.setRoundRect(0 - inset, 0, width, height, applyDimension);
                return;
            case 4:
                outline.setRoundRect(0, 0 - inset, width, height, applyDimension);
                return;
            case 5:
                outline.setRoundRect(0, 0, width + inset, height + inset, applyDimension);
                return;
            case 6:
                outline.setRoundRect(0 - inset, 0, width, height + inset, applyDimension);
                return;
            case 7:
                outline.setRoundRect(0, 0 - inset, width + inset, height, applyDimension);
                return;
            case 8:
                int negativeInset = 0 - inset;
                outline.setRoundRect(negativeInset, negativeInset, width, height, applyDimension);
                return;
            default:
                return;
        }
    }
}
