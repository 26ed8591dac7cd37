/*
 * Gesture listener that reports every single tap-up as handled, so GestureDetector.onTouchEvent
 * returns true for taps.
 */
package app.device;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
