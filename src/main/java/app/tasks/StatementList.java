package app.tasks;

import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

/**
 * Run on a background thread once the filter screen returned changed parameters
 * (CysaVelResultCallback, kind 29): the list syncs with the server, then loads from the start
 * with the chosen filter parameters, as CysaVelRefreshTask does without parameters.
 */
public final class StatementList implements Runnable {
    public final int kind;
    public final CysaVelListActivity activity;
    public final PurchaseOrPackingSlipFilterParams params;

    public StatementList(int kind, CysaVelListActivity activity, PurchaseOrPackingSlipFilterParams params) {
        this.kind = kind;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        activity.syncWithServer();
        CysaVelListViewModel viewModel = (CysaVelListViewModel) activity.getViewModel();
        viewModel.loadCysaVel(activity, true, params);
        viewModel.loadApproverCysaVel();
    }
}
