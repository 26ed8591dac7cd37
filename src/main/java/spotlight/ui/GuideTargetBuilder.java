package spotlight.ui;

import android.graphics.PointF;
import android.view.View;

import animation.config.DefaultAnimationConfig;

import app.shape.CircleShape;
import app.shape.Shape;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a SpotlightTarget. Unset fields keep the shared defaults: anchor at the origin, a circle
 * of 100 and the default effect.
 */
public final class GuideTargetBuilder {
    public static final PointF DEFAULT_ANCHOR = new PointF(0.0F, 0.0F);
    public static final CircleShape DEFAULT_SHAPE = new CircleShape(100.0F);
    public static final DefaultAnimationConfig DEFAULT_EFFECT = new DefaultAnimationConfig();

    public View view;
    public PointF anchor = GuideTargetBuilder.DEFAULT_ANCHOR;
    public Shape shape = GuideTargetBuilder.DEFAULT_SHAPE;
    /**
     * Final and shared: every built target gets the same DEFAULT_EFFECT instance.
     */
    public final DefaultAnimationConfig effect = GuideTargetBuilder.DEFAULT_EFFECT;

    /** The overlay view shown with the target (the guide's step panel), as GuideTask sets it; when set it is the target's view. */
    public View root;

    public final SpotlightTarget build() {
        return new SpotlightTarget(anchor, shape, effect, root != null ? root : view);
    }

    /** Points the target at the view (anchored at its centre), as GuideTask names it. */
    public final void setTarget(View view) {
        anchorTo(view);
    }

    /** Points the target at the view: the spotlight is anchored at its centre (as anchorTo). */
    public final void targetView(View view) {
        anchorTo(view);
    }

    // Anchors the target at the centre of the view, in window coordinates
    public final void anchorTo(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // Float division keeps half pixels. Example: a view at (40, 200) sized 101×60 gives an
        // anchor of (90.5, 230).
        anchor = new PointF(loc[0] + view.getWidth() / 2f, loc[1] + view.getHeight() / 2f);
    }
}
