/*
 * OK-button click handler for a ListDialogFragment that calls the dialog's callback.onConfirm and
 * then dismisses it; the dialog attaches it only when that callback is non-null.
 */
package app.dispatch5;

import android.view.View;

/**
 * リスト一覧ダイアログでクリックされた時の処理
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final ListDialogFragment dialog;

    public DialogButtonClickListener(ListDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ListDialogFragment listDialogFragment = this.dialog;
        listDialogFragment.callback.onConfirm();
        listDialogFragment.dismiss();
    }
}
