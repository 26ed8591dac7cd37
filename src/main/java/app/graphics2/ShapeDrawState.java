/*
 * Mutable record of a paint, flags, two end points and two widths, with no behavior of its own.
 */
package app.graphics2;

import android.graphics.Paint;
import android.graphics.PointF;

public final class ShapeDrawState {
    public int flags;
    public Paint paint;
    public PointF endPoint;
    public PointF startPoint;
    public float startWidth;
    public float endWidth;
}
