/*
 * Hides a view once an animation ends, choosing INVISIBLE or GONE by kind.
 */
package app.inventory.bravifen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Kind 0 hides with INVISIBLE, which keeps the view's layout space; any other kind uses GONE,
     * which frees that space.
     */
    public final int kind;
    public final View target;

    public VisibilityAnimatorListener(View target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                // A cancelled animator also reaches onAnimationEnd, so the view is hidden in that
                // case too.
                this.target.setVisibility(4);
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                this.target.setVisibility(8);
                break;
        }
    }
}
