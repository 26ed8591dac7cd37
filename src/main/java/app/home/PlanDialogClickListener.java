/*
 * Reacts to an action in the trial plan dialog by logging a trial event with the plan and
 * remaining days it was built with. Kind 0 logs planInfo and opens PlanInfoActivity; any other
 * kind only logs close.
 */
package app.home;

import android.content.Intent;

import app.base.AppDialog;
import app.dialog.FragmentActionListener;

import com.norvirix.twics.inventorymanager.model.BasePlan;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlanDialogClickListener implements FragmentActionListener {
    public final int kind;
    public final HomeActivity userParam;
    /**
     * Plan and day count are passed unchanged to every logTrialEvent call, so each logged action
     * carries the notice it came from.
     */
    public final BasePlan userParam2;
    public final int userParam3;

    public PlanDialogClickListener(HomeActivity homeActivity, BasePlan basePlan, int days, int kind) {
        this.kind = kind;
        this.userParam = homeActivity;
        this.userParam2 = basePlan;
        this.userParam3 = days;
    }

    @Override
    public final void onAction(androidx.fragment.app.DialogFragment dialog) {
        // The dialog argument must be non-null, although neither branch uses it.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        switch (this.kind) {
            case 0:
                int noFlags = HomeActivity.NO_FLAGS;
                this.userParam.logTrialEvent("planInfo", this.userParam2, this.userParam3);
                this.userParam.startActivity(new Intent(this.userParam, PlanInfoActivity.class));
                return;
            default:
                int noFlags2 = HomeActivity.NO_FLAGS;
                this.userParam.logTrialEvent("close", this.userParam2, this.userParam3);
                return;
        }
    }
}
