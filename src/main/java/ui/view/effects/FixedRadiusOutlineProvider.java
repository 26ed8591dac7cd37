/*
 * Produces the same corner-selecting rounded outline as the dp-based provider, but takes a radius
 * already in pixels and needs no view resources.
 */
package ui.view.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class FixedRadiusOutlineProvider extends ViewOutlineProvider {
    public final OutlineEdge edge;
    public final float radius;

    public FixedRadiusOutlineProvider(float radius, OutlineEdge edge) {
        this.radius = radius;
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
        // The float radius is used unchanged for rounding, while the offset drops the fraction: a
        // radius of 12.7 gives a 12 px shift.
        int inset = (int) this.radius;
        // Case 0 rounds all four corners. Case 8 extends the rectangle up and to the left, leaving
        // only the bottom-right corner rounded inside the view. An ordinal above 8 leaves the
        // outline unset.
        switch (edge.ordinal()) {
            case 0:
                outline.setRoundRect(0, 0, width, height, this.radius);
                return;
            case 1:
                outline.setRoundRect(0, 0, width + inset, height, this.radius);
                return;
            case 2:
                outline.setRoundRect(0, 0, width, height + inset, this.radius);
                return;
            case 3:
                outline.setRoundRect(0 - inset, 0, width, height, this.radius);
                return;
            case 4:
                outline.setRoundRect(0, 0 - inset, width, height, this.radius);
                return;
            case 5:
                outline.setRoundRect(0, 0, width + inset, height + inset, this.radius);
                return;
            case 6:
                outline.setRoundRect(0 - inset, 0, width, height + inset, this.radius);
                return;
            case 7:
                outline.setRoundRect(0, 0 - inset, width + inset, height, this.radius);
                return;
            case 8:
                int negativeInset = 0 - inset;
                outline.setRoundRect(negativeInset, negativeInset, width, height, this.radius);
                return;
            default:
                return;
        }
    }
}
