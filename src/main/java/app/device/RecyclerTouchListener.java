package app.device;

import V2.f0_2;
import V2.r0_2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports single taps on RecyclerView rows without consuming the touch.
 */
public final class RecyclerTouchListener implements f0_2 {
    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        this.gestureDetector = new GestureDetector(context, (GestureDetector.OnGestureListener)(new SingleTapListener()));
    }

    @Override
    public void e(boolean disallowIntercept) {
    }

    @Override
    public boolean c(RecyclerView view, MotionEvent e) {
        View child = view.B(e.getX(), e.getY());
        // The click fires only when a child view lies under the touch point and the detector
        // identifies a single tap.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            r0_2 vh = RecyclerView.K(child);
            listener.onItemClick(vh != null ? vh.b() : -1);
        }
        // Returning false lets the event continue to the RecyclerView and its children.
        return false;
    }

    @Override
    public void a(RecyclerView view, MotionEvent motionEvent) {
    }
}
