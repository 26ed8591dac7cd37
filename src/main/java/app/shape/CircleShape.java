/*
 * Draws a circle centred on a point, filled or stroked as the paint says, with its radius scaled
 * by a ratio. It reports a fixed 500 ms duration and a decelerating interpolator for timing that
 * ratio.
 */
package app.shape;

import kotlin.jvm.internal.Intrinsics;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;

import java.util.concurrent.TimeUnit;

public final class CircleShape implements Shape {

    public final long duration;
    public final TimeInterpolator interpolator;

    public final float radius;

    public CircleShape(float radius) {
        Intrinsics.checkNotNullParameter(DEFAULT_INTERPOLATOR, "interpolator");
        this.radius = radius;
        this.duration = DEFAULT_DURATION_MS;
        this.interpolator = DEFAULT_INTERPOLATOR;
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float ratio, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(point, "point");
        Intrinsics.checkNotNullParameter(paint, "paint");

        // The ratio scales the radius linearly: radius 40 at ratio 0.5 draws a circle of radius
        // 20, and ratio 0 draws nothing visible.
        canvas.drawCircle(point.x, point.y, radius * ratio, paint);
    }

    public static final long DEFAULT_DURATION_MS = TimeUnit.MILLISECONDS.toMillis(500);
    /**
     * Factor 2.0 slows the end of the motion more strongly than DecelerateInterpolator's default
     * factor of 1.
     */
    public static final DecelerateInterpolator DEFAULT_INTERPOLATOR = new DecelerateInterpolator(2.0f);
}
