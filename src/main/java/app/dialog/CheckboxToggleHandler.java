package app.dialog;

import app.databinding.DialogContentsBinding;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * One-argument callback whose action depends on type: 0 and 1 forward to the close listener, any
 * other value toggles cancellable.
 */
public final class CheckboxToggleHandler extends Ub.m_2 implements Tb.k_2 {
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
        return Gb.q_2.a;
      case 1:
        this.owner.closeListener.onSecondButtonClick();
        return Gb.q_2.a;
      default:
        break;
    }
    ContentsDialogFragment contentsDialogFragment = this.owner;
    // Reads the old value first, so the field and the checkbox both end up at its inverse.
    boolean enabled = contentsDialogFragment.cancellable;
    contentsDialogFragment.cancellable = !enabled;
    DialogContentsBinding binding = this.owner.binding;
    AppCompatCheckBox checkBox = null;
    CompoundButton button = null;
    // The binding may be null, for example before the view exists; the flag still flips and only
    // the checkbox update is skipped.
    if (binding != null) {
      button = binding.checkBox;
    }
    checkBox = (AppCompatCheckBox) button;
    if (checkBox != null) {
      checkBox.setChecked(enabled ^ true);
    }
    return Gb.q_2.a;
  }
}
