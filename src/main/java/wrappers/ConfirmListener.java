package wrappers;

import androidx.fragment.app.DialogFragment;

import app.bulkoperation.BulkOperationConfirmViewModel;
import app.dialog.FragmentActionListener;

import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity;

/**
 * Positive-button listener of the bulk-operation confirm dialog (BulkOperationConfirmCallback's
 * save menu, shown while a custom action is pending). Kind 1: the user confirmed, so the pending
 * action is run over the listed stocks (the view model sets busy and then isSaved, which closes
 * the screen).
 */
public final class ConfirmListener implements FragmentActionListener {
    public final BulkOperationConfirmActivity activity;
    public final int kind;

    public ConfirmListener(BulkOperationConfirmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAction(DialogFragment fragment) {
        if (kind == 1) {
            ((BulkOperationConfirmViewModel) activity.getViewModel()).execute();
        }
    }
}
