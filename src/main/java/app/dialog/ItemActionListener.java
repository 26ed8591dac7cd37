/*
 * Callback pair through which a dialog reports that its item should be opened or removed, passing
 * itself.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

public interface ItemActionListener {
    void onItemOpen(DialogFragment dialogFragment);
    void onItemRemove(DialogFragment dialogFragment);
}
