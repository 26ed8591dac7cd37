/*
 * A shape drawn around a point at a scale ratio, together with the duration and interpolator that
 * time it.
 */
package app.shape;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface Shape {

    TimeInterpolator getInterpolator();

    long getDuration();

    void draw(Canvas c, PointF point, float ratio, Paint paint);
}
