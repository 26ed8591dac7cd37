/*
 * Handles focus changes for several kinds of input, with kind chosen at construction. Kinds 1 and
 * 2, and any value other than 0, 1 or 2, act on inventory-edit field binders. When such a field
 * loses focus, an empty field gets the required-field error shown and a non-empty one has it
 * hidden, using the adapter's context. Kind 0 wraps an optional existing listener on an
 * AlertDialog field. It forwards every change to that listener, then, on gaining focus, selects
 * the text and sets the dialog window's soft input mode. target and dialog are untyped and cast
 * per kind, so a mismatched pairing fails with a ClassCastException.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.InventoryEditBinding2;
import app.databinding.InventoryEditBinding20;
import app.databinding.InventoryEditBinding21;
import app.inventory.edit.InventoryEditAdapter;
import app.inventory.edit.RequiredFieldBinder;
import app.inventory.edit.RequiredFieldBinder2;
import app.inventory.edit.TextFieldBinder;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
  /**
   * kind picks the branch in onFocusChange, and with it how target and dialog are cast.
   */
  public final int kind;
  /**
   * target is a field binder for the binder kinds, or for kind 0 the wrapped listener, which may
   * be null.
   */
  public final Object target;
  /**
   * dialog is the InventoryEditAdapter for the binder kinds, or the AlertDialog for kind 0.
   */
  public final Object dialog;

  public FocusChangeHandler(final int kind, final Object target, final Object dialog) {
    this.kind = kind;
    this.target = target;
    this.dialog = dialog;
  }

  @Override
  public final void onFocusChange(final View view, final boolean b) {
    switch (this.kind) {
      case 1: {
        // The casts and null checks run before the focus test, so a wrong object type fails on
        // gaining focus as well as on losing it.
        Intrinsics.checkNotNullParameter((RequiredFieldBinder) this.target, "this$0");
        Intrinsics.checkNotNullParameter((InventoryEditAdapter) this.dialog, "this$1");
        // Validation runs only when focus is lost; gaining focus leaves any shown error in place.
        if (b) {
          break;
        }
        final InventoryEditBinding20 binding = ((RequiredFieldBinder) this.target).binding;
        // Only a zero-length string counts as missing, so a single space hides the error.
        if (String.valueOf(binding.inputField.getText()).length() == 0) {
          final TextInputLayout textInputLayout = binding.inputLayout;
          Intrinsics.checkNotNullExpressionValue(textInputLayout, "inputLayout");
          final TextView textView = binding.label;
          Intrinsics.checkNotNullExpressionValue(textView, "alertRequired");
          InventoryEditAdapter.showRequiredError(textInputLayout, textView, ((InventoryEditAdapter) this.dialog).context);
          break;
        }
        final TextInputLayout textInputLayout2 = binding.inputLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "inputLayout");
        final TextView textView2 = binding.label;
        Intrinsics.checkNotNullExpressionValue(textView2, "alertRequired");
        InventoryEditAdapter.hideRequiredError(textInputLayout2, textView2, ((InventoryEditAdapter) this.dialog).context);
        break;
      }
      case 2: {
        Intrinsics.checkNotNullParameter((TextFieldBinder) this.target, "this$0");
        Intrinsics.checkNotNullParameter((InventoryEditAdapter) this.dialog, "this$1");
        if (b) {
          break;
        }
        // This branch does the same check as kind 1, but on a TextFieldBinder's binding.
        final InventoryEditBinding21 binding2 = ((TextFieldBinder) this.target).binding;
        if (String.valueOf(binding2.inputField.getText()).length() == 0) {
          final TextInputLayout textInputLayout3 = binding2.inputLayout;
          Intrinsics.checkNotNullExpressionValue(textInputLayout3, "inputLayout");
          final TextView textView3 = binding2.label;
          Intrinsics.checkNotNullExpressionValue(textView3, "alertRequired");
          InventoryEditAdapter.showRequiredError(textInputLayout3, textView3, ((InventoryEditAdapter) this.dialog).context);
          break;
        }
        final TextInputLayout textInputLayout4 = binding2.inputLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout4, "inputLayout");
        final TextView textView4 = binding2.label;
        Intrinsics.checkNotNullExpressionValue(textView4, "alertRequired");
        InventoryEditAdapter.hideRequiredError(textInputLayout4, textView4, ((InventoryEditAdapter) this.dialog).context);
        break;
      }
      default: {
        Intrinsics.checkNotNullParameter((RequiredFieldBinder2) this.target, "this$0");
        Intrinsics.checkNotNullParameter((InventoryEditAdapter) this.dialog, "this$1");
        if (b) {
          break;
        }
        // The default branch reads the binding's editText field rather than inputField.
        final InventoryEditBinding2 binding3 = ((RequiredFieldBinder2) this.target).binding;
        if (String.valueOf(binding3.editText.getText()).length() == 0) {
          final TextInputLayout textInputLayout5 = binding3.inputLayout;
          Intrinsics.checkNotNullExpressionValue(textInputLayout5, "inputLayout");
          final TextView textView5 = binding3.label;
          Intrinsics.checkNotNullExpressionValue(textView5, "alertRequired");
          InventoryEditAdapter.showRequiredError(textInputLayout5, textView5, ((InventoryEditAdapter) this.dialog).context);
          break;
        }
        final TextInputLayout textInputLayout6 = binding3.inputLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout6, "inputLayout");
        final TextView textView6 = binding3.label;
        Intrinsics.checkNotNullExpressionValue(textView6, "alertRequired");
        InventoryEditAdapter.hideRequiredError(textInputLayout6, textView6, ((InventoryEditAdapter) this.dialog).context);
        break;
      }
      // Case 0 is written after default, but Java selects a case by its value, so this order
      // changes nothing.
      case 0: {
        final View.OnFocusChangeListener focusListener = (View.OnFocusChangeListener) this.target;
        // The wrapped listener is called on both gaining and losing focus, before any handling
        // here.
        if (focusListener != null) {
          focusListener.onFocusChange(view, b);
        }
        if (b) {
          EditText textView7;
          // A focused view that is not an EditText gets no selection but still has the window's
          // input mode set.
          if (view instanceof EditText) {
            textView7 = (EditText)view;
          }
          else {
            textView7 = null;
          }
          if (textView7 != null) {
            textView7.selectAll();
          }
          // If the window is null, the input mode is left unchanged.
          final Window window = ((AlertDialog)this.dialog).getWindow();
          if (window != null) {
            // keep the soft keyboard visible
            window.setSoftInputMode(5);
          }
        }
        break;
      }
    }
  }
}
