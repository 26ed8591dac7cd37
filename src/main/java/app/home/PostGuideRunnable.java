/*
 * Finds the home list row at a stored adapter position and, if that row is bound, posts a
 * HomeGuideRunnable on the row's view to show its guide step. Mode 0 reads the new-item position
 * and passes mode 0 on. Any other mode reads the scan position and passes mode 1. The holder must
 * already hold the position, for example one written by ScrollToItemRunnable, because this class
 * only reads it.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.ArrayList;

public final class PostGuideRunnable implements Runnable {

    public final HomeActivity activity;
    /**
     * Only read here; its element is an adapter position in the home list.
     */
    public final Ref.IntRef positionHolder;
    public final ArrayList targets;

    public PostGuideRunnable(HomeActivity activity, Ref.IntRef positionHolder, ArrayList targets,
                             int i) {
        this.mode = i;
        this.activity = activity;
        this.positionHolder = positionHolder;
        this.targets = targets;
    }

    // 0: guide for the "new" item, otherwise for the "scan" item
    public final int mode;

    @Override
    public final void run() {
        int i = HomeActivity.NO_FLAGS;
        HomeActivity activity = this.activity;
        Ref.IntRef positionHolder = this.positionHolder;
        ArrayList targets = this.targets;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(positionHolder, "$newInventoryItemPosition");
                Intrinsics.checkNotNullParameter(targets, "$targets");

                HomeBinding binding = activity.binding;
                // binding must be set before this runs, or the uninitialized-property exception is
                // thrown.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Returns null when no view holder is bound at that position, e.g. a negative
                // position or a row not laid out yet. In that case nothing is posted and targets
                // is left as it is.
                RecyclerView.ViewHolder baseViewHolder = binding.itemList.findViewHolderForAdapterPosition(
                        positionHolder.element
                );
                if (baseViewHolder != null) {
                    View view = baseViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    // Posting runs the guide later on the view's message queue, not inside this
                    // run.
                    view.post(new HomeGuideRunnable(activity, view, targets, 0));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(positionHolder, "$scanItemPosition");
                Intrinsics.checkNotNullParameter(targets, "$targets");

                HomeBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.ViewHolder baseViewHolder = binding.itemList.findViewHolderForAdapterPosition(
                        positionHolder.element
                );
                if (baseViewHolder != null) {
                    View view = baseViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    // Passing mode 1 makes HomeGuideRunnable use the scan title and step 7.
                    view.post(new HomeGuideRunnable(activity, view, targets, 1));
                }
                return;
            }
        }
    }
}
