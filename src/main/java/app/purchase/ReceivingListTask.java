/*
 * Holds the Runnable bodies for the receiving list, selected by kind. Kind 1 scrolls the recycler
 * view to position 0, and the observer posts it through that view. Kind 0, kind 2 and any other
 * kind call syncWithServer and then applyFilter, with kind 0 passing false and the rest passing
 * true. ReceivingListResultCallback runs kinds 2 and 3 on single-thread executors.
 */
package app.purchase;

import app.databinding.RefreshListBinding;

import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;

public final class ReceivingListTask implements Runnable {
    public final int kind;
    public final ReceivingListActivity activity;

    public ReceivingListTask(ReceivingListActivity receivingListActivity, int i) {
        this.kind = i;
        this.activity = receivingListActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReceivingListActivity this$0 = this.activity;
        switch (this.kind) {
            case 0:
                int i = ReceivingListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // syncWithServer is called before applyFilter, so the filter is reapplied only
                // after the sync call returns; kind 0 differs from kind 2 and the default only by
                // passing false.
                this$0.syncWithServer();
                ((PurchaseViewModel) this$0.getViewModel()).applyFilter(this$0, false, null);
                return;
            case 1:
                int i2 = ReceivingListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RefreshListBinding refreshListBinding = this$0.binding;
                // Needs the binding to be set up already; otherwise it throws
                // UninitializedPropertyAccessException naming the binding.
                if (refreshListBinding != null) {
                    refreshListBinding.recyclerView.scrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                int i3 = ReceivingListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.syncWithServer();
                ((PurchaseViewModel) this$0.getViewModel()).applyFilter(this$0, true, null);
                return;
            default:
                int i4 = ReceivingListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.syncWithServer();
                ((PurchaseViewModel) this$0.getViewModel()).applyFilter(this$0, true, null);
                return;
        }
    }
}
