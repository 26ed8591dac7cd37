/*
 * Turns single taps on a RecyclerView's rows into onItemClick(position) calls.
 * onInterceptTouchEvent feeds each event over a child to a GestureDetector whose SingleTapListener
 * answers true only on tap-up, then returns false, so the RecyclerView keeps scrolling and
 * handling touches itself.
 */
package app.device;


import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        this.gestureDetector = new GestureDetector(context, (GestureDetector.OnGestureListener)(new SingleTapListener()));
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder vh = view.getChildViewHolder(child);
            // Without a view holder the position is -1, and getBindingAdapterPosition can also
            // give -1 while the adapter is changing.
            listener.onItemClick(vh != null ? vh.getBindingAdapterPosition() : -1);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }
}
