package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for four text views. It has no observable slots, because it passes 0 to the
 * superclass.
 */
public abstract class QuadTextBinding extends ViewDataBinding {
    public static final int sDefaultIndex = 0;

    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView secondText;

    public QuadTextBinding(Object bindingComponent, View root, TextView fourthText,
            TextView firstText, TextView thirdText, TextView secondText) {
        super(bindingComponent, root, 0);
        this.fourthText = fourthText;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.secondText = secondText;
    }

    /** Variant input header: the stock's name (the first text of the layout). */
    public TextView getValueView() {
        return thirdText;
    }

    /** Variant input header: the total's label (purchase or delivery total). */
    public TextView getUnitLabel() {
        return firstText;
    }

    /** Variant input header: the total quantity. */
    public TextView getQuantityLabel() {
        return fourthText;
    }

    /** Variant input header: the stock's unit. */
    public TextView getUnitText() {
        return secondText;
    }
}
