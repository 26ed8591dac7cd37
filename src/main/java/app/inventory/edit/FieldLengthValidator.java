/*
 * Supplies one validation message for a field of the inventory edit view model. The kind chooses
 * both the field and the PlanUpgradeDialog check to run on it. Each get call reads the field's
 * current LiveData value, so the result follows the latest input rather than the value at
 * construction.
 */
package app.inventory.edit;

import android.content.Context;

import app.common.PlanUpgradeDialog;
import app.validation.Source;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class FieldLengthValidator implements Source {
    public final int kind;
    public final Context context;
    public final InventoryEditViewModel viewModel;

    public FieldLengthValidator(Context context, InventoryEditViewModel viewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
    }

    // Each kind checks one field of the view model against one rule.
    @Override
    public final String get() {
        Context ctx = context;
        InventoryEditViewModel vm = viewModel;
        // Kinds are grouped by field: code uses 0 and 1; etc uses 2 to 7, with length limits 9000,
        // 1000 and 3000; optimalInventoryLevel uses 8 to 10; title uses 11 and 12; place uses 13
        // and 14; quantity uses 15 to 17; state uses 18 and 19. For example, kind 13 passes the
        // place value and 200 to checkLength.
        switch (kind) {
            case 0: return PlanUpgradeDialog.checkLength(ctx, vm.code.getValue(), 200);
            case 1: return PlanUpgradeDialog.checkRange(ctx, vm.code.getValue(), 1000000000);
            case 2: return PlanUpgradeDialog.checkLength(ctx, vm.etc.getValue(), 9000);
            case 3: return PlanUpgradeDialog.checkRange(ctx, vm.etc.getValue(), 1000000000);
            case 4: return PlanUpgradeDialog.checkLength(ctx, vm.etc.getValue(), 1000);
            case 5: return PlanUpgradeDialog.checkRange(ctx, vm.etc.getValue(), 1000000000);
            case 6: return PlanUpgradeDialog.checkLength(ctx, vm.etc.getValue(), 3000);
            case 7: return PlanUpgradeDialog.checkRange(ctx, vm.etc.getValue(), 1000000000);
            case 8: return PlanUpgradeDialog.checkRequired(ctx, vm.optimalInventoryLevel.getValue());
            case 9: return PlanUpgradeDialog.checkNumber(ctx, vm.optimalInventoryLevel.getValue());
            case 10: return PlanUpgradeDialog.checkDecimal(ctx, vm.optimalInventoryLevel.getValue());
            case 11: return PlanUpgradeDialog.checkLength(ctx, vm.title.getValue(), 200);
            case 12: return PlanUpgradeDialog.checkRange(ctx, vm.title.getValue(), 1000000000);
            case 13: return PlanUpgradeDialog.checkLength(ctx, vm.place.getValue(), 200);
            case 14: return PlanUpgradeDialog.checkRange(ctx, vm.place.getValue(), 1000000000);
            case 15: return PlanUpgradeDialog.checkRequired(ctx, vm.quantity.getValue());
            case 16: return PlanUpgradeDialog.checkNumber(ctx, vm.quantity.getValue());
            case 17: return PlanUpgradeDialog.checkDecimal(ctx, vm.quantity.getValue());
            case 18: return PlanUpgradeDialog.checkLength(ctx, vm.state.getValue(), 200);
            // The default branch covers kind 19 and every value outside 0 to 18, so an unknown
            // kind runs the state range check.
            default: return PlanUpgradeDialog.checkRange(ctx, vm.state.getValue(), 1000000000);
        }
    }
}
