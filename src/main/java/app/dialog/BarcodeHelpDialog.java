/*
 * Shows a help alert whose message contains one tappable link. onCreateDialog builds the alert
 * with a title, the help template as its message, and a dismiss button wired to
 * DialogClickListener with code 3. onStart runs once the alert's views exist. It then replaces the
 * message view's text with a copy of the same template in which the help_link substring carries a
 * URLSpan. The span's URL is read from the application's lazy component under the
 * help_barcode_scanner key.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import app.callbacks.DialogClickListener;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;

import androidx.fragment.app.DialogFragment;

public class BarcodeHelpDialog extends DialogFragment {
  public static final int DEFAULT_TYPE = 0;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
    dialogBuilder.setTitle(R.string.barcode_help_title);
    dialogBuilder.setPositiveButton(getString(R.string.dismiss), new DialogClickListener(this, 3));
    dialogBuilder.setMessage(getString(R.string.barcode_help_template));
    return dialogBuilder.create();
  }

  @Override
  public final void onStart() {
    super.onStart();
    final TextView messageView =
        requireDialog().findViewById(android.R.id.message);
    // The message view can only be looked up once the dialog is started. If the alert has none,
    // the plain text set in onCreateDialog stays and no link is added.
    if (messageView != null) {
      String webUrl =
          ((InventoryManagerApplication) requireActivity().getApplication())
              .getLazyComponent()
              .getString("help_barcode_scanner");
      SpannableString spannable = new SpannableString(
          getString(R.string.barcode_help_template));
      URLSpan urlSpan = new URLSpan(webUrl);
      // The span starts where help_link first occurs in the template and ends help_link's length
      // later. For template "See help here" and link "here", the start is 9 and the span covers 9
      // to 13.
      int startIndex = getString(R.string.barcode_help_template).indexOf(
          getString(R.string.help_link));
      int endIndex = getString(R.string.barcode_help_template).indexOf(
          getString(R.string.help_link));
      int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
      spannable.setSpan(urlSpan, startIndex, endIndex + getString(R.string.help_link).length(),
          flags);
      messageView.setText(spannable);
      // Without LinkMovementMethod the link would be drawn, but taps on it would not open the URL.
      messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }


    /** DialogFragment.show under the compiled name the Java scan handlers call. */
    public void R0(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
