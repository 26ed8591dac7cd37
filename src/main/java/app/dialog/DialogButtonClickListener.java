/*
 * Routes an alert dialog's button clicks to the fragment's ItemActionListener. Kind 0 reports a
 * removal and any other kind reports an open, each passing the dialog fragment itself. The button
 * index the dialog supplies is ignored, so the kind fixed at construction is the only thing that
 * decides the action.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AlertDialogFragment dialog;

    public DialogButtonClickListener(AlertDialogFragment alertDialogFragment, int i) {
        this.kind = i;
        this.dialog = alertDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                AlertDialogFragment alertDialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
                ItemActionListener itemActionListener = alertDialogFragment.listener;
                // The listener is a late-initialised property; a click before it is assigned
                // throws UninitializedPropertyAccessException instead of doing nothing.
                if (itemActionListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                itemActionListener.onItemRemove(alertDialogFragment);
                return;
            // Every kind other than 0 lands here, so any new kind value would also open the item.
            default:
                AlertDialogFragment alertDialogFragment2 = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialogFragment2, "this$0");
                ItemActionListener itemActionListener2 = alertDialogFragment2.listener;
                if (itemActionListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                itemActionListener2.onItemOpen(alertDialogFragment2);
                return;
        }
    }
}
