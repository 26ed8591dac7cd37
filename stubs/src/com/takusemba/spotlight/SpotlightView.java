/*
 * Stand-in for com.takusemba.spotlight.SpotlightView of Spotlight (com.github.takusemba),
 * which Maven Central does not serve. The rest of the library is in the tree (spotlight.ui,
 * app.shape); this view dims the screen, shows the current target's overlay view and grows the
 * target's shape over its anchor with the shape's own duration and interpolator.
 */
package com.takusemba.spotlight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import spotlight.ui.SpotlightTarget;

public class SpotlightView extends FrameLayout {

    private final Paint backgroundPaint = new Paint();
    private final Paint shapePaint = new Paint();
    public final ValueAnimator.AnimatorUpdateListener invalidator = animation -> invalidate();
    public ValueAnimator shapeAnimator;
    public ValueAnimator effectAnimator;
    public SpotlightTarget target;

    public SpotlightView(Context context) {
        this(context, null, 0, 0xB3000000);
    }

    public SpotlightView(Context context, AttributeSet attrs, int defStyleAttr, int backgroundColor) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        backgroundPaint.setColor(backgroundColor);
        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        shapePaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), backgroundPaint);
        SpotlightTarget current = target;
        ValueAnimator animator = shapeAnimator;
        if (current != null && animator != null && animator.getAnimatedValue() instanceof Float) {
            current.shape.draw(canvas, current.anchor, (Float) animator.getAnimatedValue(), shapePaint);
        }
    }

    public void startTarget(SpotlightTarget next) {
        removeAllViews();
        if (next.view != null) {
            if (next.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) next.view.getParent()).removeView(next.view);
            }
            addView(next.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        target = next;
        if (shapeAnimator != null) {
            shapeAnimator.removeAllListeners();
            shapeAnimator.removeAllUpdateListeners();
            shapeAnimator.cancel();
        }
        // Only the shape animator runs here: effectAnimator is never assigned or started, so no
        // target effect is drawn, unlike the library's view, which also runs the target's effect
        // animation.
        ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
        grow.setDuration(next.shape.getDuration());
        grow.setInterpolator(next.shape.getInterpolator());
        grow.addUpdateListener(invalidator);
        shapeAnimator = grow;
        grow.start();
    }
}
