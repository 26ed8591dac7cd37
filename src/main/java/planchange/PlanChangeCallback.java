package planchange;

import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;

import sync.SyncListener;

/**
 * Sync listener that keeps the plan change view model it is created with.
 */
public final class PlanChangeCallback implements SyncListener {
    public final PlanChangeViewModel viewModel;

    public PlanChangeCallback(PlanChangeViewModel planChangeViewModel) {
        this.viewModel = planChangeViewModel;
    }
}
