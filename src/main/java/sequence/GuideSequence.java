package sequence;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.takusemba.spotlight.SpotlightView;

import java.util.List;

import spotlight.ui.SpotlightAnimationListener;
import spotlight.ui.SpotlightDefaults;
import spotlight.ui.SpotlightTarget;

/**
 * One coach-mark tour over a list of targets (the Spotlight of the Spotlight library): start adds
 * the dimming overlay to the container and fades it in, after which the first target is shown
 * (SpotlightAnimationListener mode 1); advance moves to the next target, or finishes after the
 * last; finish fades the overlay out and removes it (SpotlightAnimationListener mode 0). index is
 * the target shown now, -1 before the first. The fields are read by spotlight.ui's listeners.
 */
public final class GuideSequence {
    /** The overlay, a {@link SpotlightView}. */
    public final Object view;
    /** The {@link SpotlightTarget}[] shown one after another. */
    public final Object targets;
    /** The {@link ViewGroup} the overlay is added to. */
    public final Object container;
    public final long duration;
    public final TimeInterpolator interpolator;
    public int index = -1;

    public GuideSequence(SpotlightView view, SpotlightTarget[] targets, long duration, TimeInterpolator interpolator,
            ViewGroup container) {
        this.view = view;
        this.targets = targets;
        this.duration = duration;
        this.interpolator = interpolator;
        this.container = container;
    }

    /** A tour of the targets over the activity's whole window, with the library's defaults. */
    public static GuideSequence create(Activity activity, List<?> targets) {
        SpotlightTarget[] array = targets.toArray(new SpotlightTarget[0]);
        SpotlightView view = new SpotlightView(activity, null, 0, SpotlightDefaults.DEFAULT_BACKGROUND_COLOR);
        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
        return new GuideSequence(view, array, SpotlightDefaults.ANIMATION_DURATION,
                SpotlightDefaults.DEFAULT_INTERPOLATOR, container);
    }

    /** Adds the overlay and fades it in; the first target follows when the fade ends. */
    public void start() {
        SpotlightView overlay = (SpotlightView) view;
        if (overlay.getParent() == null) {
            ((ViewGroup) container).addView(overlay,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(overlay, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(duration);
        fadeIn.setInterpolator(interpolator);
        fadeIn.addListener(new SpotlightAnimationListener(this, 1));
        fadeIn.start();
    }

    /** The same as {@link #start()}, under the name some callers use. */
    public void show() {
        start();
    }

    /** Shows the target at [targetIndex], or finishes the tour when there is none. */
    public void show(int targetIndex) {
        SpotlightTarget[] all = (SpotlightTarget[]) targets;
        if (targetIndex < 0 || targetIndex >= all.length) {
            finish();
            return;
        }
        index = targetIndex;
        ((SpotlightView) view).startTarget(all[targetIndex]);
    }

    /** Moves on to the next target; after the last one the tour finishes. */
    public void advance() {
        show(index + 1);
    }

    /** Fades the overlay out and removes it; a tour never started has nothing to remove. */
    public void finish() {
        SpotlightView overlay = (SpotlightView) view;
        if (overlay.getParent() == null) {
            return;
        }
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(overlay, View.ALPHA, 1f, 0f);
        fadeOut.setDuration(duration);
        fadeOut.setInterpolator(interpolator);
        fadeOut.addListener(new SpotlightAnimationListener(this, 0));
        fadeOut.start();
    }
}
