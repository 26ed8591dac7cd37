/*
 * Holds three behaviours chosen by kind. Kinds 0 and 1 are click handlers for the quantity
 * difference dialog. They differ only in the useQuantityInput flag they set (true or false) and
 * the style they apply (highlight or default). Each re-parses the difference field, recomputes
 * newQuantity from the captured current quantity, and writes the formatted result into the output
 * field. Any other kind is a placement block. It places one placeable at the origin and a second
 * one offset from the first, and moves the second back when it would pass limits read from float
 * states.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import app.device.AppUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import e1.J_2;
import e1.O_2;
import e1.P_2;
import s0.q_2;
import u0.a_2;
import B1.b_2;

import java.math.BigDecimal;

public final class QuantityDialogLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * For kinds 0 and 1 the seven values are the dialog, operator image, difference layout, two
     * buttons, current quantity and output field. For other kinds they are a placeable, a J_2, a
     * second placeable and four float states.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * kind comes last, after the seven captured values.
     */
    public QuantityDialogLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppCompatTextView appCompatTextView = (AppCompatTextView) obj;
                QuantityDifferenceDialog quantityDifferenceDialog = (QuantityDifferenceDialog) this.first;
                // The flag is set before applyDifference, which receives it as its last argument,
                // so the new quantity is computed under the mode just chosen.
                quantityDifferenceDialog.useQuantityInput = true;
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.second;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "$operatorView");
                TextInputLayout textInputLayout = (TextInputLayout) this.third;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "$diffQuantityLayout");
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.fourth;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "$increaseQuantityButton");
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) this.fifth;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "$decreaseQuantityButton");
                quantityDifferenceDialog.applyHighlightStyle(appCompatImageView, textInputLayout, appCompatTextView2, appCompatTextView3);
                // diffQuantityView is late-initialised; a click before the dialog's view is built
                // throws UninitializedPropertyAccessException.
                EditText editText = quantityDifferenceDialog.diffQuantityView;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diffQuantityView");
                    throw null;
                }
                BigDecimal bigDecimalSignedNumber = AppUtils.parseSignedNumber(editText.getText().toString());
                // An unparseable or empty field counts as zero, so newQuantity becomes
                // applyDifference of the current quantity and 0.
                if (bigDecimalSignedNumber == null) {
                    bigDecimalSignedNumber = BigDecimal.ZERO;
                }
                // The base quantity is captured when the lambda is built, so repeated clicks
                // always start from the same value instead of compounding.
                BigDecimal bigDecimal = (BigDecimal) this.sixth;
                Intrinsics.checkNotNullExpressionValue(bigDecimal, "$currentQuantity");
                Intrinsics.checkNotNull(bigDecimalSignedNumber);
                quantityDifferenceDialog.newQuantity = QuantityDifferenceDialog.applyDifference(quantityDifferenceDialog, bigDecimal, bigDecimalSignedNumber, quantityDifferenceDialog.useQuantityInput);
                ((TextInputEditText) this.seventh).setText(AppUtils.formatNumber(quantityDifferenceDialog.newQuantity), TextView.BufferType.EDITABLE);
                return Unit.INSTANCE;
            case 1:
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) obj;
                QuantityDifferenceDialog quantityDifferenceDialog2 = (QuantityDifferenceDialog) this.first;
                // Same steps as kind 0, but the flag is cleared and the default style is applied.
                quantityDifferenceDialog2.useQuantityInput = false;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.second;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "$operatorView");
                TextInputLayout textInputLayout2 = (TextInputLayout) this.third;
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "$diffQuantityLayout");
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) this.fourth;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "$increaseQuantityButton");
                AppCompatTextView appCompatTextView6 = (AppCompatTextView) this.fifth;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "$decreaseQuantityButton");
                quantityDifferenceDialog2.applyDefaultStyle(appCompatImageView2, textInputLayout2, appCompatTextView5, appCompatTextView6);
                EditText editText2 = quantityDifferenceDialog2.diffQuantityView;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diffQuantityView");
                    throw null;
                }
                BigDecimal bigDecimalSignedNumber2 = AppUtils.parseSignedNumber(editText2.getText().toString());
                if (bigDecimalSignedNumber2 == null) {
                    bigDecimalSignedNumber2 = BigDecimal.ZERO;
                }
                BigDecimal bigDecimal2 = (BigDecimal) this.sixth;
                Intrinsics.checkNotNullExpressionValue(bigDecimal2, "$currentQuantity");
                Intrinsics.checkNotNull(bigDecimalSignedNumber2);
                quantityDifferenceDialog2.newQuantity = QuantityDifferenceDialog.applyDifference(quantityDifferenceDialog2, bigDecimal2, bigDecimalSignedNumber2, quantityDifferenceDialog2.useQuantityInput);
                ((TextInputEditText) this.seventh).setText(AppUtils.formatNumber(quantityDifferenceDialog2.newQuantity), TextView.BufferType.EDITABLE);
                return Unit.INSTANCE;
            default:
                // Places both parts, then shifts the second one back when it would run past the available bounds.
                O_2 placementScope = (O_2) obj;
                P_2 p2 = (P_2) this.first;
                int width = p2.W;
                float spacing = a_2.b;
                b_2 density = (J_2) this.second;
                // The flag records whether the first placeable's width exceeds g0 of the spacing.
                // It picks which q_2 pair supplies the horizontal and vertical offsets.
                int iG0 = width > density.g0(spacing) ? 1 : 0;
                float f = iG0 != 0 ? q_2.b : q_2.d;
                float f2 = iG0 != 0 ? q_2.c : q_2.d;
                P_2 p22 = (P_2) this.third;
                // The third value is placed at 0,0 first, and its width sets the second
                // placeable's x.
                O_2.f(placementScope, p22, 0, 0);
                // For example, if p22.W is 100 and g0(f) is 8, then x is 92.
                int i = p22.W - density.g0(f);
                int i2 = -p2.X;
                // For example, if X is 40 and g0(f2) is 4, then y is -36, which puts the placeable
                // above the origin.
                int i3 = density.g0(f2) + i2;
                float f3 = ((ParcelableSnapshotMutableFloatState) this.fourth).f() + i3;
                float f5 = ((ParcelableSnapshotMutableFloatState) this.fifth).f() + i + p2.W;
                // For example, if the fifth state is 10, i is 92 and W is 50, then f5 is 152; a
                // sixth state of 140 gives fF = -12.
                float fF = ((ParcelableSnapshotMutableFloatState) this.sixth).f() - f5;
                float fF2 = f3 - ((ParcelableSnapshotMutableFloatState) this.seventh).f();
                // A negative fF changes x to i + Q(fF), and a negative fF2 changes y to i3 -
                // Q(fF2). When a value is zero or positive, the plain i or i3 is used.
                O_2.f(placementScope, p2, fF < 0.0f ? i + Hb.q_2.Q(fF) : i, fF2 < 0.0f ? i3 - Hb.q_2.Q(fF2) : i3);
                return Unit.INSTANCE;
        }
    }
}
