/*
 * Turns taps on a MessageDialog's text buttons into listener calls. There is one object per
 * button, and variant picks the branch: 0 runs the confirm listener, 1 the cancel listener, and
 * any other value the link listener. Confirm and cancel then dismiss the dialog, except that
 * confirm leaves it open when its listener is a SettingDialogCallback. The link branch never
 * dismisses.
 */
package app.dialog;

import android.widget.TextView;

import app.settings.SettingDialogCallback;

public final class DialogButtonAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final MessageDialog owner;
  public final int variant;

  /**
   * n is kept as variant and picks the branch in invoke; super(1) gives this function an arity of
   * one argument.
   */
  public DialogButtonAction(final MessageDialog messageDialog, final int n) {
    super(1);
    this.variant = n;
    this.owner = messageDialog;
  }

  @Override
  public final Object invoke(final Object o) {
    final Object result = switch (this.variant) {
      // Link branch: it only notifies the listener and never dismisses, and a null link listener
      // makes the tap do nothing.
      default -> {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((TextView) o, "it");
        final MessageDialog owner = this.owner;
        final FragmentActionListener linkListener = owner.linkListener;
        if (linkListener != null) {
          linkListener.onAction(owner);
        }
        yield kotlin.Unit.INSTANCE;
      }
      case 1 -> {
        final TextView textView2 = (TextView) o;
        final MessageDialog owner = this.owner;
        final FragmentActionListener cancelListener = owner.cancelListener;
        if (cancelListener != null) {
          cancelListener.onAction(owner);
        }
        // Dismiss runs after the cancel listener returns, so the listener is called while the
        // dialog is still showing.
        this.owner.dismiss();
        yield kotlin.Unit.INSTANCE;
      }
      case 0 -> {
        final TextView textView4 = (TextView) o;
        final MessageDialog owner = this.owner;
        final FragmentActionListener confirmListener = owner.confirmListener;
        if (confirmListener != null) {
          confirmListener.onAction(owner);
        }
        // Settings callbacks keep the dialog open themselves
        if (!(this.owner.confirmListener instanceof SettingDialogCallback)) {
          this.owner.dismiss();
        }
        yield kotlin.Unit.INSTANCE;
      }
    };
    return result;
  }
}
