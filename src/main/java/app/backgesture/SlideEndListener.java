/*
 * Resets a SlideBackAnimation's view when an animator ends. It clears any horizontal translation
 * and reapplies the slide at progress 0 with the stored flag and gravity, so the pivots are chosen
 * the same way as during the gesture.
 */
package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SlideEndListener extends AnimatorListenerAdapter {
    public final SlideBackAnimation animation;
    public final boolean endFlag;
    public final int gravity;

    public SlideEndListener(SlideBackAnimation animation, boolean endFlag, int gravity) {
        super();
        this.animation = animation;
        this.endFlag = endFlag;
        this.gravity = gravity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        SlideBackAnimation slideBackAnimation = this.animation;
        View view = slideBackAnimation.view;
        view.setTranslationX(0.0f);
        // When the interpolator maps 0 to 0, every lerp is 0 and all scales return to 1. A view
        // with zero size is left as it is.
        slideBackAnimation.applySlide(0.0f, this.endFlag, this.gravity);
    }
}
