/*
 * Runs a receiving-details task (code 2) for the held activity on a background thread when a
 * dialog action fires, so the dialog callback returns without waiting for that task.
 */
package app.receive;

import app.dialog.FragmentActionListener;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorDialogListener implements FragmentActionListener {
    public final ReceivingDetailsActivity activity;

    public ExecutorDialogListener(ReceivingDetailsActivity receivingDetailsActivity) {
        this.activity = receivingDetailsActivity;
    }

    @Override // app.dialog.FragmentActionListener
    public final void onAction(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Each click creates a single-thread executor that shuts down once its task has run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task runs off the calling thread, so anything it does must not assume the main
        // thread; the activity reference is shared with it.
        executor.execute(new ReceivingDetailsRunnable(this.activity, 2));
        executor.shutdown();
    }
}
