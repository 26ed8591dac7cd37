/*
 * Touch listener that consumes every touch, so the attached view's own touch handling never runs.
 */
package app.stocktake.work;

import android.view.MotionEvent;
import android.view.View;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;

public final class TouchConsumeListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = StocktakeWorkActivity.INSTANCE;
        // Returning true marks each event as handled.
        return true;
    }
}
