/*
 * Holds one spotlight stop: the point the light centres on, the shape and effect drawn there, and
 * an optional view. The constructor rejects a null anchor, shape or effect, while view may be
 * null.
 */
package spotlight.ui;

import android.graphics.PointF;
import android.view.View;

import animation.config.Effect;

import app.shape.Shape;

import kotlin.jvm.internal.Intrinsics;

public final class SpotlightTarget {
    public final PointF anchor;

    public final Shape shape;

    public final Effect effect;

    public final View view;

    public SpotlightTarget(PointF pointF, Shape shape, Effect effect, View view) {
        Intrinsics.checkNotNullParameter(pointF, "anchor");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(effect, "effect");
        this.anchor = pointF;
        this.shape = shape;
        this.effect = effect;
        this.view = view;
    }
}
