/*
 * Holds the plan change view model given at construction, never reassigned.
 */
package planchange;

import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;


public final class PlanChangeCallback {
    public final PlanChangeViewModel viewModel;

    public PlanChangeCallback(PlanChangeViewModel planChangeViewModel) {
        this.viewModel = planChangeViewModel;
    }
}
