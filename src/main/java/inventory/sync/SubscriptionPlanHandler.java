/*
 * Decides whether the plan change screen should show a purchase dialog. Kind 0 receives the charge
 * history and searches it from the end for an active charge with a nonzero amount on a non-trial
 * plan. It sets purchaseDialogPending to true only when such a charge exists and was purchased in
 * the mobile app. Every other kind checks the error and owner for null and does nothing more.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.model.ChargeHistory;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;

import java.util.List;
import java.util.ListIterator;

import planchange.PlanChangeCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionPlanHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final PlanChangeCallback owner;

    public SubscriptionPlanHandler(PlanChangeCallback owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ChargeHistory charge = null;
                List history = (List) p1;
                Intrinsics.checkNotNull(history);
                PlanChangeCallback callback = (PlanChangeCallback) this.owner;
                callback.getClass();
                // The iterator starts after the last element, so previous() walks the list from
                // its final entry toward its first.
                ListIterator iterator = history.listIterator(history.size());

                // Newest active, paid, non-trial charge, searched from the end of the list
                do {
                    // Running out of entries leaves charge null. An empty list ends here on the
                    // first pass.
                    if (!iterator.hasPrevious()) {
                        charge = null;
                        break;
                    }

                    ChargeHistory entry = (ChargeHistory) iterator.previous();
                    boolean hasAmount = false;

                    if (entry.isActive()) {
                        Number amount = entry.getAmount();
                        // A null amount or an amount of exactly 0.0 disqualifies the entry. For
                        // example, an active entry with amount 0 is skipped, and the search moves
                        // to the entry before it.
                        if (amount != null && !(amount.doubleValue() == 0.0)) {
                            hasAmount = true;
                        }

                        if (hasAmount) {
                            // A plan code that maps to no plan, or to a trial plan, also
                            // disqualifies the entry.
                            SubscriptionPlan plan = SubscriptionPlan.Companion.fromPlanCode(entry.getPlanCode());
                            if (plan != null && !plan.isTrial()) {
                                charge = entry;
                                break;
                            }
                        }
                    }
                } while (charge == null);

                PlanChangeViewModel vm = callback.viewModel;

                boolean newValue = false;

                // With no qualifying charge, or one not purchased in mobile, the dialog flag is
                // set to false rather than left unchanged.
                if (charge != null && charge.isPurchasedInMobile()) {
                    newValue = true;
                }

                vm.purchaseDialogPending.setValue(newValue);
                break;
            default:
                Throwable t = (Throwable) p1;
                Intrinsics.checkNotNull(t);
                ((PlanChangeCallback) this.owner).getClass();
                break;
        }
        return unit;
    }
}
