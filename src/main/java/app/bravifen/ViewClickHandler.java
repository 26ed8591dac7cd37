package app.bravifen;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the quantity input dialog of its host when the row or its text is tapped. Both kinds do
 * the same thing. kind only states the argument type expected: LinearLayoutCompat for 0, TextView
 * for any other value.
 */
public final class ViewClickHandler extends Lambda implements Function1 {

    public final QuantityInputViewHolder host;

    public final int kind;

    public ViewClickHandler(QuantityInputViewHolder quantityInputViewHolder, int i) {
        super(1);
        this.kind = i;
        this.host = quantityInputViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A view of another type fails the cast, and a null argument fails the parameter
                // check.
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                // The dialog is opened through a static helper that takes the host.
                QuantityInputViewHolder.showQuantityInputDialog(this.host);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((TextView) obj, "it");
                QuantityInputViewHolder.showQuantityInputDialog(this.host);
                return Unit.INSTANCE;
        }
    }
}
