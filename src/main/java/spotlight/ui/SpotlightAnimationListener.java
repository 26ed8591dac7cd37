/*
 * Reacts to the end of a guide sequence's overlay fade animations. After a fade-out it cancels and
 * clears the view's effect and shape animators, empties the view and removes it from its
 * container. After a fade-in it either starts the first target when the index is -1, or shrinks
 * the current target's shape from its present value to zero. When that shrink ends,
 * NextTargetListener hands over to the next step.
 */
package spotlight.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import sequence.GuideSequence;
import app.shape.Shape;

import com.takusemba.spotlight.SpotlightView;

import kotlin.jvm.internal.Intrinsics;

public final class SpotlightAnimationListener extends AnimatorListenerAdapter {

    // 0: the overlay has faded out; any other value: the overlay has faded in
    public final int mode;
    public final GuideSequence guideSequence;

    public SpotlightAnimationListener(GuideSequence guideSequence, int mode) {
        super();
        this.mode = mode;
        this.guideSequence = guideSequence;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        GuideSequence guideSequence = this.guideSequence;
        int mode = this.mode;
        Intrinsics.checkNotNullParameter(animator, "animation");
        if (mode == 0) {
            // Tear down all running animations and remove the overlay
            SpotlightView spotlightView = (SpotlightView) guideSequence.view;
            // Each animator is stripped of listeners before it is cancelled, so cancel fires no
            // callbacks against the view being torn down; the field is then nulled.
            ValueAnimator effectAnimator = spotlightView.effectAnimator;
            if (effectAnimator != null) {
                effectAnimator.removeAllListeners();
            }
            if ((effectAnimator = spotlightView.effectAnimator) != null) {
                effectAnimator.removeAllUpdateListeners();
            }
            if ((effectAnimator = spotlightView.effectAnimator) != null) {
                effectAnimator.cancel();
            }
            spotlightView.effectAnimator = null;
            ValueAnimator shapeAnimator = spotlightView.shapeAnimator;
            if (shapeAnimator != null) {
                shapeAnimator.removeAllListeners();
            }
            if ((shapeAnimator = spotlightView.shapeAnimator) != null) {
                shapeAnimator.removeAllUpdateListeners();
            }
            if ((shapeAnimator = spotlightView.shapeAnimator) != null) {
                shapeAnimator.cancel();
            }
            spotlightView.shapeAnimator = null;
            // Child views are removed first, then the spotlight view itself leaves its container.
            spotlightView.removeAllViews();
            ((ViewGroup) guideSequence.container).removeView((SpotlightView) guideSequence.view);
            guideSequence.getClass();
            return;
        }
        int index = guideSequence.index;
        SpotlightView spotlightView = (SpotlightView) guideSequence.view;
        // An index of -1 starts target 0 directly, with no shrink before it.
        if (index == -1) {
            SpotlightTarget first = ((SpotlightTarget[]) guideSequence.targets)[0];
            guideSequence.index = 0;
            spotlightView.startTarget(first);
            return;
        }
        // Shrink the current target away, then move on
        NextTargetListener listener = new NextTargetListener(guideSequence);
        spotlightView.getClass();
        SpotlightTarget spotlightTarget = spotlightView.target;
        // Without a current target, a shape animator or its animated value, nothing shrinks and
        // the sequence does not advance.
        if (spotlightTarget == null) return;
        ValueAnimator current = spotlightView.shapeAnimator;
        if (current == null) return;
        Object animatedValue = current.getAnimatedValue();
        if (animatedValue == null) {
            return;
        }
        ValueAnimator shapeAnimator = spotlightView.shapeAnimator;
        if (shapeAnimator != null) {
            shapeAnimator.removeAllListeners();
        }
        if ((shapeAnimator = spotlightView.shapeAnimator) != null) {
            shapeAnimator.removeAllUpdateListeners();
        }
        if ((shapeAnimator = spotlightView.shapeAnimator) != null) {
            shapeAnimator.cancel();
        }
        // The shrink starts from the running shape animator's current value, so a value of 0.6
        // animates from 0.6 down to 0, timed by the target shape's duration and interpolator.
        ValueAnimator shrink = ValueAnimator.ofFloat(new float[]{((Float) animatedValue).floatValue(), 0.0f});
        Shape shape = spotlightTarget.shape;
        shrink.setDuration(shape.getDuration());
        shrink.setInterpolator(shape.getInterpolator());
        // Each frame invalidates the view through its shared update listener; when the shrink
        // ends, NextTargetListener advances first and AnimatorCleanupListener then strips the
        // shrink's listeners.
        shrink.addUpdateListener(spotlightView.invalidator);
        shrink.addListener(listener);
        shrink.addListener(new AnimatorCleanupListener(shrink, 0));
        // Kept as the view's shape animator so a later teardown can cancel it.
        spotlightView.shapeAnimator = shrink;
        ValueAnimator effectAnimator = spotlightView.effectAnimator;
        // Any running effect animation is stopped and dropped before the shrink starts.
        if (effectAnimator != null) {
            effectAnimator.removeAllListeners();
        }
        if ((effectAnimator = spotlightView.effectAnimator) != null) {
            effectAnimator.removeAllUpdateListeners();
        }
        if ((effectAnimator = spotlightView.effectAnimator) != null) {
            effectAnimator.cancel();
        }
        spotlightView.effectAnimator = null;
        ValueAnimator started = spotlightView.shapeAnimator;
        if (started == null) return;
        started.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int mode = this.mode;
        // Only mode 1 overrides the start callback, and then does nothing beyond checking its
        // argument; other modes fall back to the adapter's empty method.
        if (mode != 1) {
            super.onAnimationStart(animator);
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.guideSequence.getClass();
    }
}
