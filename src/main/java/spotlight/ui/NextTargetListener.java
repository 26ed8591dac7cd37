/*
 * Runs when a spotlight shrink animation ends and moves the guide sequence on: if targetIndex
 * names an existing target, that target becomes current and the view starts it, otherwise the
 * sequence finishes.
 */
package spotlight.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import sequence.GuideSequence;

import com.takusemba.spotlight.SpotlightView;

import kotlin.jvm.internal.Intrinsics;

public final class NextTargetListener extends AnimatorListenerAdapter {

    public final GuideSequence guideSequence;
    public final int targetIndex;

    public NextTargetListener(GuideSequence guideSequence) {
        super();
        this.guideSequence = guideSequence;
        this.targetIndex = 0;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        int index = this.guideSequence.index;
        ((SpotlightTarget[]) this.guideSequence.targets)[index].getClass();
        // Show the requested target if it exists, otherwise end the sequence
        if (this.targetIndex < ((SpotlightTarget[]) this.guideSequence.targets).length) {
            SpotlightTarget next = ((SpotlightTarget[]) this.guideSequence.targets)[this.targetIndex];
            // The sequence's index is set to the new target before the view starts it, keeping the
            // two in step.
            this.guideSequence.index = this.targetIndex;
            ((SpotlightView) this.guideSequence.view).startTarget(next);
            return;
        }
        this.guideSequence.finish();
    }
}
