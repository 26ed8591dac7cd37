/*
 * Stretches or narrows a view horizontally and shortens it vertically as a back gesture
 * progresses. The edge that stays fixed comes from the gravity. Whether the width grows or shrinks
 * depends on whether the flag matches a left-edge gravity. Children get compensating scales so
 * they keep their proportions.
 */
package app.backgesture;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import g2.Y_2;
import mathutil.InterpolationMath;

import java.util.WeakHashMap;

public final class SlideBackAnimation extends BackAnimatorBase {
    public final float slideX;
    public final float slideY;
    public final float slideScale;

    public SlideBackAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        this.slideX = resources.getDimension(2131165439);
        this.slideY = resources.getDimension(2131165438);
        this.slideScale = resources.getDimension(2131165440);
    }

    public void applySlide(float f, boolean z, int i) {
        float interpolation = this.interpolator.getInterpolation(f);
        View view = this.view;
        WeakHashMap weakHashMap = Y_2.a;
        // After start and end are resolved against the layout direction, & 3 == 3 tests for
        // absolute LEFT gravity.
        boolean z2 = (Gravity.getAbsoluteGravity(i, view.getLayoutDirection()) & 3) == 3;
        // z3 is true when the flag agrees with the left-gravity test. Then the width grows by up
        // to slideY/width, otherwise it shrinks by up to slideX/width.
        boolean z3 = z == z2;
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float f2 = this.slideX / width;
        float f3 = this.slideY / width;
        // Example: slideScale 40 on a height of 800 gives f4 0.05, so at full progress scaleY is
        // 0.95.
        float f4 = this.slideScale / height;
        View view2 = this.view;
        // The pivot sits on the anchored edge, x 0 for left gravity and the full width otherwise,
        // so that edge does not move.
        float f5 = z2 ? 0.0f : width;
        view2.setPivotX(f5);
        float lerp = InterpolationMath.lerp(0.0f, z3 ? f3 : -f2, interpolation);
        float scaleX = lerp + 1.0f;
        this.view.setScaleX(scaleX);
        float lerp2 = 1.0f - InterpolationMath.lerp(0.0f, f4, interpolation);
        this.view.setScaleY(lerp2);
        if (this.view instanceof ViewGroup) {
            for (int i2 = 0; i2 < ((ViewGroup) this.view).getChildCount(); i2++) {
                View childAt = ((ViewGroup) this.view).getChildAt(i2);
                childAt.setPivotX(z2 ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft());
                childAt.setPivotY(-childAt.getTop());
                float f6 = 1.0f;
                if (z3) {
                    f6 = 1.0f - lerp;
                }
                float f7 = 1.0f;
                if (lerp2 != 0.0f) {
                    // Either way, the child's total scale (its own times the parent's) is equal on
                    // both axes. For example, with z3 true, a parent at 1.02 by 0.95 gives the
                    // child 0.98 by about 1.052, and both totals are about 0.9996.
                    f7 = (scaleX / lerp2) * f6;
                }
                childAt.setScaleX(f6);
                childAt.setScaleY(f7);
            }
        }
    }
}
