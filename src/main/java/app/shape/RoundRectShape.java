/*
 * Draws a rounded rectangle centred on a point, with its width and height scaled by a ratio. It
 * uses the same fixed 500 ms duration and decelerating interpolator to time that ratio.
 */
package app.shape;

import kotlin.jvm.internal.Intrinsics;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.concurrent.TimeUnit;

public final class RoundRectShape implements Shape {

    public final long duration;
    public final TimeInterpolator interpolator;

    public final float width;
    public final float height;

    /**
     * The parameters come height first and then width, the reverse of the field order.
     */
    public RoundRectShape(float height, float width) {
        Intrinsics.checkNotNullParameter(DEFAULT_INTERPOLATOR, "interpolator");
        this.width = width;
        this.height = height;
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

        // The half-sizes are scaled so the rectangle grows out from the centre. For width 100,
        // height 40 and ratio 0.5 the halves are 25 and 10, giving a rectangle from x-25 to x+25
        // and y-10 to y+10.
        float execWidth = (width / 2) * ratio;
        float execHeight = (height / 2) * ratio;
        RectF fillRect = new RectF(
                point.x - execWidth,
                point.y - execHeight,
                point.x + execWidth,
                point.y + execHeight
        );
        // The corner radii stay at 10 pixels and are not scaled by the ratio.
        canvas.drawRoundRect(fillRect, 10, 10, paint);
    }

    public static final long DEFAULT_DURATION_MS = TimeUnit.MILLISECONDS.toMillis(500);
    public static final DecelerateInterpolator DEFAULT_INTERPOLATOR = new DecelerateInterpolator(2.0f);
}
