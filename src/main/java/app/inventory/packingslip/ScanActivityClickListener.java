/*
 * Click listener for the scan screen whose caseIndex, fixed at construction, picks the action: 0
 * closes the activity, and any other value sets the select view model's mutable progress to TRUE.
 */
package app.inventory.packingslip;

import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ScanActivityClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final InventoryAddCysaVelAndReceiveScanActivity activity;

    public ScanActivityClickListener(InventoryAddCysaVelAndReceiveScanActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        InventoryAddCysaVelAndReceiveScanActivity activity = this.activity;
        // Any caseIndex other than 0 takes the default branch; neither branch reads the clicked
        // view.
        switch (this.caseIndex) {
            case 0:
                int defaultMode = InventoryAddCysaVelAndReceiveScanActivity.defaultMode;
                // Throws, naming this$0, if the captured activity is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;

            default:
                int defaultMode2 = InventoryAddCysaVelAndReceiveScanActivity.defaultMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((InventoryAddCysaVelAndReceiveSelectViewModel) activity.getViewModel()).getMutableProgress().setValue(Boolean.TRUE);
                break;
        }
    }
}
