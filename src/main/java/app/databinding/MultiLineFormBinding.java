/*
 * Holds the views of a multi-line text form, two multi-line inputs plus the texts and layouts
 * around them, as final fields for a subclass to use. It keeps no variables or dirty state of its
 * own. InventoryFormBinding supplies the rebind logic on top of it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

public abstract class MultiLineFormBinding extends androidx.databinding.ViewDataBinding {

  public final TextView counterView;

  public final ConstraintLayout container;

  public final TextView errorView;

  public final TextView helperView;

  public final TextView hintView;

  public final TextView labelView;

  public final TextInputLayout memoLayout;

  public final MultiLineTextInputEditText memoInput;

  public final MultiLineTextInputEditText noteInput;

  public final TextView suffixView;

  public MultiLineFormBinding(Object _bindingComponent, View _root,
      TextView counterView, MultiLineTextInputEditText memoInput, TextView errorView,
      ConstraintLayout container, TextView helperView, MultiLineTextInputEditText noteInput,
      TextInputLayout memoLayout, TextView hintView, TextView labelView,
      TextView suffixView) {
    // The 0 tells the base that no slots are set aside for observed fields, so no change listener
    // is ever registered for this layout.
    super(_bindingComponent, _root, 0);
    this.counterView = counterView;
    this.memoInput = memoInput;
    this.errorView = errorView;
    this.container = container;
    this.helperView = helperView;
    this.noteInput = noteInput;
    this.memoLayout = memoLayout;
    this.hintView = hintView;
    this.labelView = labelView;
    this.suffixView = suffixView;
  }
}
