/*
 * Finds the home list position of the item tagged "new" or "scan", stores it in a shared holder
 * and scrolls the list to it. Mode 0 looks up "new" and any other mode looks up "scan".
 * PostGuideRunnable reads the stored value from the holder to find the row for its guide step.
 */
package app.home;

import app.databinding.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

public final class ScrollToItemRunnable implements Runnable {

    public final Ref.IntRef positionHolder;
    public final HomeActivity activity;

    public ScrollToItemRunnable(Ref.IntRef positionHolder, HomeActivity activity, int i) {
        this.mode = i;
        this.positionHolder = positionHolder;
        this.activity = activity;
    }

    // 0: scroll to the "new" item, otherwise to the "scan" item
    public final int mode;

    @Override
    public final void run() {
        int i = HomeActivity.NO_FLAGS;
        HomeActivity activity = this.activity;
        Ref.IntRef positionHolder = this.positionHolder;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(positionHolder, "$newInventoryItemPosition");
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The result is stored even when it is negative, so a later reader of the holder
                // sees the miss. Only a position of 0 or more scrolls the list.
                positionHolder.element = activity.findItemPosition("new");
                if (positionHolder.element >= 0) {
                    HomeBinding binding = activity.binding;
                    // binding must be set by the time this runs, or the uninitialized-property
                    // exception is thrown.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Scrolling brings the row on screen, so a view holder can be found for it at
                    // this position later.
                    binding.itemList.scrollToPosition(positionHolder.element);
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(positionHolder, "$scanItemPosition");
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Same steps as mode 0, for the scan item.
                positionHolder.element = activity.findItemPosition("scan");
                if (positionHolder.element >= 0) {
                    HomeBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.itemList.scrollToPosition(positionHolder.element);
                }
                return;
            }
        }
    }
}
