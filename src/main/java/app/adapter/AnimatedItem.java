package app.adapter;

import android.animation.ValueAnimator;

/**
 * Item that exposes a running animator and a label.
 */
public interface AnimatedItem {
    ValueAnimator getAnimator();
    String getLabel();
}
