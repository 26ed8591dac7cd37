/*
 * Keeps the seven views that a subclass resolves from the condition card layout in final fields,
 * so that subclass's binding code can reach them by name. The super call passes zero as the count
 * of observed local fields, so this base observes no data of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Generated-binding base of ConditionCardBinding: the views it binds and its variables.
 */
public abstract class ConditionCardBaseBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ConstraintLayout container;
    public final TextInputEditText input;
    public final TextView valueView;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final TextView hintView;

    /**
     * The constructor only assigns the views; nothing checks them, so a null passed in stays null
     * in its field.
     */
    public ConditionCardBaseBinding(Object bindingComponent, View root, TextView titleView, ConstraintLayout container, TextInputEditText input, TextView valueView, MaterialCardView firstCard, MaterialCardView secondCard, TextView hintView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.container = container;
        this.input = input;
        this.valueView = valueView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.hintView = hintView;
    }
}
