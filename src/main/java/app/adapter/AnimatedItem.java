package app.adapter;

import android.animation.ValueAnimator;

/**
 * Item that exposes a running animator and a label.
 */
public interface AnimatedItem {
    ValueAnimator getAnimator();
    String getLabel();

    /** The key the item is found by in its list (the tag id of a scanned row). */
    String getKey();
}
