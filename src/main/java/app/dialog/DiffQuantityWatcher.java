/*
 * Recomputes a quantity difference each time a new quantity is typed in a
 * QuantityDifferenceDialog. The edited text is parsed as a signed number and stored as the
 * dialog's currentQuantity. It is then compared with a fixed reference quantity held in hintView.
 * The sign of the difference picks the style of four views, and the absolute difference is written
 * into the dialog's diffQuantityView. A shared BooleanRef gates the whole handler: while its
 * element is false, edits change nothing.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import app.device.AppUtils;

import java.math.BigDecimal;

public final class DiffQuantityWatcher implements TextWatcher {
  public final QuantityDifferenceDialog model;
  /**
   * This BooleanRef is shared with the code that builds the watcher; afterTextChanged reads
   * element on every edit to decide whether to act.
   */
  public final kotlin.jvm.internal.Ref.BooleanRef state;
  public final AppCompatImageView imageView;
  public final TextInputLayout recorderImage;
  public final AppCompatTextView inputLayout;
  /**
   * This is the reference quantity that each parsed entry is compared against by subtraction.
   */
  public final BigDecimal hintView;
  public final AppCompatTextView secondTextView;

  public DiffQuantityWatcher(final kotlin.jvm.internal.Ref.BooleanRef quantityState, final QuantityDifferenceDialog quantityDifferenceDialog, final BigDecimal bigDecimal, final AppCompatImageView appCompatImageView, final TextInputLayout textInputLayout, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2) {
    this.state = quantityState;
    this.model = quantityDifferenceDialog;
    this.hintView = bigDecimal;
    this.imageView = appCompatImageView;
    this.recorderImage = textInputLayout;
    this.inputLayout = appCompatTextView;
    this.secondTextView = appCompatTextView2;
  }

  @Override
  public final void afterTextChanged(final Editable editable) {
    // Parsing, storing and restyling all happen only while the shared flag is true.
    if (this.state.element) {
      BigDecimal zero;
      // Empty or unparseable text gives null here and falls back to zero, so the difference
      // becomes minus the reference. For example, clearing the field with a reference of 10 shows
      // 10.
      if ((zero = AppUtils.parseSignedNumber(String.valueOf(editable))) == null) {
        zero = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(zero, "ZERO");
      }
      final QuantityDifferenceDialog model = this.model;
      model.getClass();
      model.currentQuantity = zero;
      // Example: with a reference of 10, typing 7 gives -3, so the default style is applied and 3
      // is shown; typing 12 gives 2, so the highlight style is applied and 2 is shown.
      final BigDecimal subtract = zero.subtract(this.hintView);
      // A difference of exactly zero is not below zero, so it takes the highlight branch.
      if (subtract.compareTo(BigDecimal.ZERO) < 0) {
        final QuantityDifferenceDialog model2 = this.model;
        final AppCompatImageView appCompatImageView = this.imageView;
        final TextInputLayout textInputLayout = this.recorderImage;
        final AppCompatTextView appCompatTextView = this.inputLayout;
        final AppCompatTextView appCompatTextView2 = this.secondTextView;
        Intrinsics.checkNotNull(appCompatImageView);
        Intrinsics.checkNotNull(textInputLayout);
        Intrinsics.checkNotNull(appCompatTextView);
        Intrinsics.checkNotNull(appCompatTextView2);
        model2.applyDefaultStyle(appCompatImageView, textInputLayout, appCompatTextView, appCompatTextView2);
      }
      else {
        final QuantityDifferenceDialog model3 = this.model;
        final AppCompatImageView appCompatImageView2 = this.imageView;
        final TextInputLayout textInputLayout2 = this.recorderImage;
        final AppCompatTextView appCompatTextView3 = this.inputLayout;
        final AppCompatTextView appCompatTextView4 = this.secondTextView;
        Intrinsics.checkNotNull(appCompatImageView2);
        Intrinsics.checkNotNull(textInputLayout2);
        Intrinsics.checkNotNull(appCompatTextView3);
        Intrinsics.checkNotNull(appCompatTextView4);
        model3.applyHighlightStyle(appCompatImageView2, textInputLayout2, appCompatTextView3, appCompatTextView4);
      }
      final EditText diffQuantityView = this.model.diffQuantityView;
      // diffQuantityView must already be set on the dialog; if it is unset here, an
      // uninitialized-property exception is thrown.
      if (diffQuantityView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("diffQuantityView");
        throw null;
      }
      // Only the magnitude is written; the sign is visible only through which style was applied
      // above.
      diffQuantityView.setText(AppUtils.formatNumber(subtract.abs()), TextView.BufferType.EDITABLE);
    }
  }

  /**
   * All the work is in afterTextChanged, so this callback and onTextChanged do nothing.
   */
  @Override
  public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
  }

  @Override
  public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
  }
}
