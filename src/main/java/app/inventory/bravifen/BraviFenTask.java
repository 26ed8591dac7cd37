/*
 * Runs one of three deferred actions on a BraviFenActivity, chosen by kind when the task is posted
 * as a Runnable. Kind 0 shows a progress dialog tagged Sh3000AwpDialog, kind 1 reports a weight
 * timeout, and any other kind restarts scanning with the value 200.
 */
package app.inventory.bravifen;

import androidx.fragment.app.FragmentManager;

import app.dialog.ProgressDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import com.norvirix.twics.inventorymanager.R;

/**
 * The kind is fixed at construction. Any value other than 0 and 1 takes the default branch, so
 * kind 2 and kind 7 both restart the scan.
 */
public final class BraviFenTask implements Runnable {
    public final int kind;
    public final BraviFenActivity owner;

    public BraviFenTask(BraviFenActivity braviFenActivity, int i) {
        this.kind = i;
        this.owner = braviFenActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BraviFenActivity braviFenActivity = this.owner;
        switch (this.kind) {
            case 0:
                {
                    BigDecimal bigDecimal = BraviFenActivity.DEFAULT_AMOUNT;
                    Intrinsics.checkNotNullParameter(braviFenActivity, "this$0");
                    // When the activity reports the dialog as disabled, kind 0 does nothing at
                    // all.
                    if (braviFenActivity.getAwpDialogEnabled()) {
                        FragmentManager fragmentManager = braviFenActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        // The lookup goes by tag, so the tag passed to show below must be the same
                        // string. A fragment found under it but not added counts as absent, and a
                        // fresh dialog is shown.
                        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag("Sh3000AwpDialog");
                        // Show the dialog only when it is not already present
                        if (dialog == null || !dialog.isAdded()) {
                            // newInstance receives the message string resource and true. The
                            // dialog is registered under the same tag that the lookup above relies
                            // on.
                            ProgressDialogFragment.newInstance(R.string.saml_login_text_id, true).show(braviFenActivity.getSupportFragmentManager(), "Sh3000AwpDialog");
                        }
                    }
                    return;
                }
            case 1:
                {
                    BigDecimal bigDecimal = BraviFenActivity.DEFAULT_AMOUNT;
                    Intrinsics.checkNotNullParameter(braviFenActivity, "this$0");
                    braviFenActivity.onWeightTimeout();
                    return;
                }
            default:
                {
                    BigDecimal bigDecimal = BraviFenActivity.DEFAULT_AMOUNT;
                    Intrinsics.checkNotNullParameter(braviFenActivity, "this$0");
                    // Any kind other than 0 or 1 lands here and asks the activity to restart
                    // scanning, passing 200.
                    braviFenActivity.restartScan(200);
                    return;
                }
        }
    }
}
