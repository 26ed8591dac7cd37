package app.packingslip;

import app.base.AppDialog;
import app.dialog.FragmentActionListener;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Confirm action that deletes the packing slip after the user accepts the dialog.
 */
public final class DeletePackingSlipListener implements FragmentActionListener {
    public final CysaVelDetailsActivity activity;

    public DeletePackingSlipListener(CysaVelDetailsActivity cysaVelDetailsActivity) {
        this.activity = cysaVelDetailsActivity;
    }

    @Override
    public final void onAction(androidx.fragment.app.DialogFragment dialog) {
        onAction((AppDialog) null); // its confirm is a MessageDialog, no AppDialog; the dialog is not used
    }

    public final void onAction(AppDialog appDialog) {
        // the deletion runs on a background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new PackingSlipActionRunnable(this.activity, 2));
        executor.shutdown();
    }
}
