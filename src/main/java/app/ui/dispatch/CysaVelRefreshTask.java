package app.ui.dispatch;

import app.databinding.CysaVelListBinding;

import runtime.NullChecks;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

public final class CysaVelRefreshTask implements Runnable {
    public final CysaVelListActivity activity2;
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
                NullChecks.checkParameter(cysaVelListActivity, "");
                cysaVelListActivity.syncWithServer();
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadCysaVel(cysaVelListActivity, false, (Boolean) null);
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadApproverCysaVel();
                return;
            case 1:
                NullChecks.checkParameter(cysaVelListActivity, "");
                CysaVelListBinding cysaVelListBinding = cysaVelListActivity.binding;
                if (cysaVelListBinding != null) {
                    cysaVelListBinding.recyclerView.scrollToPosition(0);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            case 2:
                NullChecks.checkParameter(cysaVelListActivity, "");
                cysaVelListActivity.syncWithServer();
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadCysaVel(cysaVelListActivity, true, (Boolean) null);
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadApproverCysaVel();
                return;
            default:
                NullChecks.checkParameter(cysaVelListActivity, "");
                cysaVelListActivity.syncWithServer();
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadCysaVel(cysaVelListActivity, true, (Boolean) null);
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadApproverCysaVel();
                return;
        }
    }
}
