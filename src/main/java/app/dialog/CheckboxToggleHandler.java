/*
 * One-argument Kotlin lambda whose action depends on type. Type 0 calls the owner's first-button
 * callback and type 1 the second-button callback. Any other value flips the owner's stored
 * checkbox state and shows the new value on the bound checkbox. The argument passed to invoke is
 * not used.
 */
package app.dialog;

import app.databinding.DialogContentsBinding;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckboxToggleHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final int type;

  public final ContentsDialogFragment owner;

  public CheckboxToggleHandler(ContentsDialogFragment owner,
      int type) {
    super(1);
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object value) {
    switch (type) {
      case 0:
        this.owner.closeListener.onFirstButtonClick();
        return kotlin.Unit.INSTANCE;
      case 1:
        this.owner.closeListener.onSecondButtonClick();
        return kotlin.Unit.INSTANCE;
      default:
        break;
    }
    // The stored state is flipped first and the view updated second. With no binding, only the
    // stored state changes.
    ContentsDialogFragment contentsDialogFragment = this.owner;
    boolean enabled = contentsDialogFragment.getCheckBoxState();
    contentsDialogFragment.setCheckBoxState(!enabled);
    DialogContentsBinding binding = this.owner.getContentsBinding();
    AppCompatCheckBox checkBox = null;
    CompoundButton button = null;
    if (binding != null) {
      button = binding.checkBox;
    }
    checkBox = (AppCompatCheckBox) button;
    if (checkBox != null) {
      // enabled ^ true equals !enabled, so the box shows the same value that was just stored.
      checkBox.setChecked(enabled ^ true);
    }
    return kotlin.Unit.INSTANCE;
  }
}
