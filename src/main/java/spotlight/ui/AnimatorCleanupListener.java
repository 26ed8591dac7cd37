/*
 * Detaches every listener and update listener from one ValueAnimator once it ends or is cancelled,
 * so the finished animator no longer holds the callbacks it drove.
 */
package spotlight.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {

    public final int type;
    public final ValueAnimator valueAnimator;

    public AnimatorCleanupListener(ValueAnimator valueAnimator, int type) {
        super();
        this.type = type;
        this.valueAnimator = valueAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        ValueAnimator valueAnimator = this.valueAnimator;
        valueAnimator.removeAllListeners();
        valueAnimator.removeAllUpdateListeners();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        ValueAnimator valueAnimator = this.valueAnimator;
        valueAnimator.removeAllListeners();
        valueAnimator.removeAllUpdateListeners();
    }
}
