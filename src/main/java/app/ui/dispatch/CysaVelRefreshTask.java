/*
 * Runnable that performs one list action on the activity, chosen by index. Index 1 scrolls the
 * list back to the top, index 0 syncs with the server and then reloads with false, and 2 or any
 * other index syncs and then reloads with true; each reload is followed by loading approver
 * entries. It runs on whichever thread executes it, and CysaVelResultCallback starts indexes 2 and
 * 3 on single-thread executors.
 */
package app.ui.dispatch;

import app.databinding.CysaVelListBinding;

import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

public final class CysaVelRefreshTask implements Runnable {
    public final CysaVelListActivity activity2;
    /**
     * Selects the action in run; values other than 0, 1 and 2 fall to default.
     */
    public final int index;

    public CysaVelRefreshTask(CysaVelListActivity cysaVelListActivity, int i) {
        this.index = i;
        this.activity2 = cysaVelListActivity;
    }

    @Override
    public final void run() {
        int i = CysaVelListActivity.DEFAULT_FLAG;
        int i2 = this.index;
        CysaVelListActivity cysaVelListActivity = this.activity2;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(cysaVelListActivity, "");
                cysaVelListActivity.syncWithServer();
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadCysaVel(cysaVelListActivity, false, (com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams) null);
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadApproverCysaVel();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(cysaVelListActivity, "");
                CysaVelListBinding cysaVelListBinding = cysaVelListActivity.binding;
                // If binding is still null, the intrinsic throws
                // UninitializedPropertyAccessException, so the trailing throw is never reached.
                if (cysaVelListBinding != null) {
                    cysaVelListBinding.recyclerView.scrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Case 2 and default run identical steps, so index 3 from a forced-refresh result acts
            // the same as the pull-to-refresh index 2.
            case 2:
                Intrinsics.checkNotNullParameter(cysaVelListActivity, "");
                cysaVelListActivity.syncWithServer();
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadCysaVel(cysaVelListActivity, true, (com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams) null);
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadApproverCysaVel();
                return;
            default:
                Intrinsics.checkNotNullParameter(cysaVelListActivity, "");
                cysaVelListActivity.syncWithServer();
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadCysaVel(cysaVelListActivity, true, (com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams) null);
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadApproverCysaVel();
                return;
        }
    }
}
