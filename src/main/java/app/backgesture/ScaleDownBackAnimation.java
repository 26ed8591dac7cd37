/*
 * Shrinks a view as a back gesture progresses and animates it back. applyProgress turns progress
 * into scales that take up to marginX off the width and up to marginY off the height, keeping the
 * bottom edge fixed. createAnimator returns the parent's and the children's scales to 1.
 */
package app.backgesture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import compat.ActionListenerCompat;
import mathutil.InterpolationMath;

public final class ScaleDownBackAnimation extends BackAnimatorBase {
    public final float marginX;
    public final float marginY;

    public ScaleDownBackAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        this.marginX = resources.getDimension(2131165434);
        this.marginY = resources.getDimension(2131165435);
    }

    public AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.view, (Property<View, Float>) View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(this.view, (Property<View, Float>) View.SCALE_Y, 1.0f));
        if (this.view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) this.view).getChildCount(); i++) {
                // Children's scaleY is animated back to 1 as well, which undoes the compensation
                // that applyProgress gives them.
                animatorSet.playTogether(ObjectAnimator.ofFloat(((ViewGroup) this.view).getChildAt(i), (Property<View, Float>) View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new ActionListenerCompat(1));
        return animatorSet;
    }

    public void applyProgress(float f) {
        float interpolation = this.interpolator.getInterpolation(f);
        float width = this.view.getWidth();
        float height = this.view.getHeight();
        // Before layout the size is zero. Returning early avoids dividing by it.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Example: marginX 48 on a width of 960 gives f2 0.05, so at full progress scaleX is 0.95
        // and the view is 48 pixels narrower.
        float f2 = this.marginX / width;
        float f3 = this.marginY / height;
        float lerp = InterpolationMath.lerp(0.0f, f2, interpolation);
        float lerp2 = InterpolationMath.lerp(0.0f, f3, interpolation);
        float f4 = 1.0f - lerp;
        float f5 = 1.0f - lerp2;
        this.view.setScaleX(f4);
        // With the pivot on the bottom edge, the bottom stays in place and the top moves down.
        this.view.setPivotY(height);
        this.view.setScaleY(f5);
        if (this.view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) this.view).getChildCount(); i++) {
                View childAt = ((ViewGroup) this.view).getChildAt(i);
                childAt.setPivotY(-childAt.getTop());
                // The child's vertical scale f4/f5 cancels the parent's vertical scale, so each
                // child ends up scaled f4 on both axes and keeps its proportions. For example, a
                // parent at 0.95 by 0.9 gives children about 1.056 vertically, and 0.9 × 1.056 ≈
                // 0.95.
                childAt.setScaleY(f5 != 0.0f ? f4 / f5 : 1.0f);
            }
        }
    }
}
