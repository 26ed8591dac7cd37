/*
 * Shows a ListPopupWindow through a one-argument Kotlin lambda that takes a view. The tag picks
 * the type the argument is cast to before its null check. Every branch then shows the same window
 * and returns Unit, so the tag only changes which argument types are accepted.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ListPopupWindow;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupShowHandler extends Lambda implements Function1 {
    // selects the expected type of the clicked view
    public final int tag;
    /**
     * Shared by every branch; show is called on it each time invoke gets past the cast and null
     * check, with no test of whether it is already showing.
     */
    public final ListPopupWindow window;

    public PopupShowHandler(ListPopupWindow window, int tag) {
        super(1);
        this.tag = tag;
        this.window = window;
    }

    @Override
    public final Object invoke(Object view) {
        // Tag 0 accepts any View, tags 1 to 3 and 5 to 7 need a MaterialButton, and tag 4 needs a
        // TextInputEditText. A mismatched type throws ClassCastException and a null argument fails
        // the non-null check, both before show runs.
        switch (tag) {
            case 0:
                Intrinsics.checkNotNullParameter((View) view, "it");
                window.show();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((MaterialButton) view, "it");
                window.show();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((MaterialButton) view, "it");
                window.show();
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((MaterialButton) view, "it");
                window.show();
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((TextInputEditText) view, "it");
                window.show();
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((MaterialButton) view, "it");
                window.show();
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((MaterialButton) view, "it");
                window.show();
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((MaterialButton) view, "it");
                window.show();
                return Unit.INSTANCE;
            // Reached by any tag outside 0 to 7, negative values included, and requires a
            // TextInputEditText like tag 4.
            default:
                Intrinsics.checkNotNullParameter((TextInputEditText) view, "it");
                window.show();
                return Unit.INSTANCE;
        }
    }

}
