package app.adapter;

import app.ui.listeners.MixedItemAdapter;

import app.inventory.show.BindingViewHolder;

import recycler.BaseAdapter2;
import recycler.BaseViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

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
            MixedItemAdapter listAdapter = (MixedItemAdapter) this.adapter;
            Intrinsics.checkNotNullParameter(listAdapter, "this$0");
            BindingViewHolder zoomHolder = (BindingViewHolder) this.holder;
            Intrinsics.checkNotNullParameter(zoomHolder, "this$1");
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
            Intrinsics.checkNotNullParameter(inventoryAdapter, "this$0");
            LinearViewHolder linearHolder = (LinearViewHolder) this.holder;
            Intrinsics.checkNotNullParameter(linearHolder, "$holder");
            int actionMasked = motionEvent.getActionMasked();
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP; up is forwarded as a click because this
            // listener consumes the touch.
            if (actionMasked != 0) {
                if (actionMasked == 1) {
                    view.performClick();
                }
            } else {
                ItemTouchHelper helper = (ItemTouchHelper) inventoryAdapter.aux;
                // ItemTouchHelper.startDrag (inlined here by R8): starts a drag only when the item
                // has drag flags and belongs to the helper's RecyclerView; it resets the velocity
                // tracker and offsets, then selects the row in the drag state.
                helper.startDrag(linearHolder);
            }
            // Always consumes the event for the drag handle.
            return true;
        }
    }
}
