package app.adapter;

import app.dispatch5.MultiRoleHandler;

import app.inventory.show.BindingViewHolder;

import recycler.BaseAdapter2;
import recycler.BaseViewHolder;
import recycler.ItemTouchCallback;
import recycler.ItemTouchHelper;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jvm.Intrinsics;

/**
 * One touch listener class for two adapters, chosen by cd: 0 starts drags, any other value handles
 * zoom images.
 */
public final class RecyclerTouchListener implements View.OnTouchListener {
    public final int cd;
    public final RecyclerView.Adapter adapter;
    public final BaseViewHolder holder;

    public RecyclerTouchListener(RecyclerView.Adapter baseAdapter2, BaseViewHolder baseViewHolder, int cd) {
        this.cd = cd;
        this.adapter = baseAdapter2;
        this.holder = baseViewHolder;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean disallow;
        if (this.cd != 0) {
            MultiRoleHandler listAdapter = (MultiRoleHandler) this.adapter;
            Intrinsics.g(listAdapter, "this$0");
            BindingViewHolder zoomHolder = (BindingViewHolder) this.holder;
            Intrinsics.g(zoomHolder, "this$1");
            // Keep the list from scrolling while pinching or while the image is zoomed in
            if (motionEvent.getPointerCount() >= 2 || zoomHolder.binding.zoomImage.getCurrentZoom() > 1.0f) {
                disallow = true;
            } else {
                disallow = false;
            }

            ((RecyclerView) listAdapter.items).requestDisallowInterceptTouchEvent(disallow);
            // Returns false so the zoom view still receives and handles the event itself.
            return false;
        } else {
            InventoryRecyclerAdapter inventoryAdapter = (InventoryRecyclerAdapter) this.adapter;
            Intrinsics.g(inventoryAdapter, "this$0");
            LinearViewHolder linearHolder = (LinearViewHolder) this.holder;
            Intrinsics.g(linearHolder, "$holder");
            int actionMasked = motionEvent.getActionMasked();
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP; up is forwarded as a click because this
            // listener consumes the touch.
            if (actionMasked != 0) {
                if (actionMasked == 1) {
                    view.performClick();
                }
            } else {
                ItemTouchHelper helper = (ItemTouchHelper) inventoryAdapter.aux;
                RecyclerView recyclerView = helper.recyclerView;
                int flags = helper.callback.getMovementFlags(recyclerView, linearHolder);
                // Start a drag only when the item has drag flags
                if ((ItemTouchCallback.convertToAbsoluteDirection(flags, recyclerView.getLayoutDirection()) & 16711680) != 0
                        && linearHolder.itemView.getParent() == helper.recyclerView) {
                    VelocityTracker velocityTracker = helper.velocityTracker;
                    // Recycles any old tracker before getting a new one, and clears the offsets so
                    // the drag starts at zero.
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    helper.velocityTracker = VelocityTracker.obtain();
                    helper.dy = 0.0f;
                    helper.dx = 0.0f;
                    // State 2 is the drag state.
                    helper.select(linearHolder, 2);
                }
            }
            // Always consumes the event for the drag handle.
            return true;
        }
    }
}
