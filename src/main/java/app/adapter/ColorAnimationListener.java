/*
 * Passes each frame of a colour animator to a row's background: onAnimationUpdate sets the
 * animator's current value as the background colour of the holder's item view.
 */
package app.adapter;

import recycler.BaseViewHolder;

import android.animation.ValueAnimator;

public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int cd;
    public final BaseViewHolder holder;

    public ColorAnimationListener(BaseViewHolder holder, int cd) {
        this.cd = cd;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (cd) {
            case 0:
                // The animator's values must be Integers, or this cast throws.
                holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                break;
            default:
                holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                break;

        }
    }
}
