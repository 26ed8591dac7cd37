/*
 * One animator update listener whose action is chosen by the kind code fixed at construction;
 * target is cast to the type that kind expects.
 */
package ui.animation

import android.animation.ValueAnimator
import android.view.View
import com.norvirix.twics.inventorymanager.view.BlinkingTextView
import holders.ActivityHolder
import layouts.ContentHolder
import views.Refreshable

class AnimatorUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // A target or animated value whose type does not match the kind throws ClassCastException
        // on the first frame; kinds 0 and 2 need a Float animator, kind 1 an Int animator.
        when (kind) {
            0 -> {
                val pagingCallbackHolder = target as PagingCallbackHolder
                val value = valueAnimator.animatedValue as Float
                // The float is scaled to the 0 to 255 drawable alpha and truncated, so 0.5 gives
                // 127.
                pagingCallbackHolder.drawable.setAlpha((255.0f * value).toInt())
                pagingCallbackHolder.progress = value
            }
            1 -> {
                val blinkingTextView = target as BlinkingTextView
                val intValue = valueAnimator.animatedValue as Int
                blinkingTextView.setBackgroundColor(intValue)
            }
            2 -> {
                val refreshable = target as Refreshable
                val value2 = valueAnimator.animatedValue as Float
                refreshable.view.setAlpha(value2)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, including 3 from the secondary
                // constructor; it redraws the parent of the holder's content view.
                val holder = target as ActivityHolder
                val view = (holder.content as ContentHolder).view.parent as View
                view.invalidate()
            }
        }
    }

    // The view argument is not used.
    constructor(ringHolder: ActivityHolder, view: View) : this(ringHolder, 3)
}
