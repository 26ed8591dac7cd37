/*
 * Touch listener whose kind selects the target it drives: 0 forwards events to a
 * ScaleGestureDetector, 1 tracks taps on a Refreshable, 2 forwards to a GestureDetector, and any
 * other kind marks a stocktake fragment's view model as confirming on touch-down. The target is
 * cast to the type its kind expects, so a mismatched pair throws ClassCastException on the first
 * touch.
 */
package app.barcodescanning;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import app.stocktake3.StocktakeWorkFragment;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ScaleGestureDetector scaleGestureDetector = (ScaleGestureDetector) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scaleGestureDetector, "$scaleGestureDetector");
                scaleGestureDetector.onTouchEvent(motionEvent);
                // Returning true consumes the event, so the view's own touch handling does not see
                // it.
                return true;
            case 1:
                gestures.Refreshable refreshable = (gestures.Refreshable) obj;
                refreshable.getClass();
                if (motionEvent.getAction() == 1) {
                    // A tap within 300 ms of the previous one keeps the double-tap flag set.
                    long currentTimeMillis = System.currentTimeMillis() - refreshable.lastTouchTime;
                    // Example: a release 200 ms after the last one keeps isDoubleTap true for
                    // handleTap, while a gap of 301 ms, or a negative gap from a clock change,
                    // clears it first. Afterwards the flag is set true again and the time is
                    // stored for the next tap.
                    if ((0 > currentTimeMillis || currentTimeMillis > 300) ? true : false) {
                        refreshable.isDoubleTap = false;
                    }
                    refreshable.handleTap();
                    refreshable.isDoubleTap = true;
                    refreshable.lastTouchTime = System.currentTimeMillis();
                }
                // Returning false lets the view handle every event itself as well.
                return false;
            case 2:
                int i2 = ImageRecognitionMlActivity.DEFAULT_CODE;
                GestureDetector gestureDetector = (GestureDetector) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gestureDetector, "$detector");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "event");
                return gestureDetector.onTouchEvent(motionEvent);
            default:
                StocktakeWorkFragment stocktakeWorkFragment = (StocktakeWorkFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stocktakeWorkFragment, "");
                // Only ACTION_DOWN sets isConfirming; a view model not yet assigned makes the
                // intrinsic throw UninitializedPropertyAccessException, and false is returned so
                // the view still handles the touch.
                if (motionEvent.getAction() == 0) {
                    StocktakeWorkViewModel stocktakeWorkViewModel = stocktakeWorkFragment.viewModel;
                    if (stocktakeWorkViewModel != null) {
                        stocktakeWorkViewModel.isConfirming.setValue(Boolean.TRUE);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return false;
        }
    }
}
