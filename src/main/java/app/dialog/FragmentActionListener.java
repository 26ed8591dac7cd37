/*
 * Callback that receives the dialog fragment whose button was acted on.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

public interface FragmentActionListener {
  void onAction(DialogFragment fragment);
}
