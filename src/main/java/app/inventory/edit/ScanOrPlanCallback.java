/*
 * Reacts to actions on the inventory edit screen. The no-argument onAction opens the code scanner
 * whatever the mode. The dialog form either goes back (mode 0) or opens the plan information
 * screen (any other mode).
 */
package app.inventory.edit;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import app.device.ActionListener;
import app.dialog.FragmentActionListener;
import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CodeScannerActivity;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity;

public final class ScanOrPlanCallback implements FragmentActionListener, ActionListener {
    public final int mode;
    public final InventoryEditActivity activity;

    public ScanOrPlanCallback(InventoryEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        InventoryEditActivity act = this.activity;
        Intent intent = new Intent(act, CodeScannerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The scanner gets READ_CODE as its purpose, and its result returns through
        // scanResultLauncher.
        intent.putExtra("ARG_PURPOSE", "READ_CODE");
        act.scanResultLauncher.launch(intent);
    }

    @Override
    public void onAction(DialogFragment dialog) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // Mode 0 goes through the activity's onBackPressed rather than calling finish
                // directly.
                this.activity.onBackPressed();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                InventoryEditActivity act = this.activity;
                Intent intent = new Intent(act, PlanInfoActivity.class);
                // CLEAR_TOP closes any activities above an existing plan information screen in the
                // task instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act.startActivity(intent);
                return;
            }
        }
    }
}
