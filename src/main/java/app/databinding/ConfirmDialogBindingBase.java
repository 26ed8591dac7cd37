/*
 * Keeps the confirm dialog's four views in final fields for the subclass that binds them. The
 * super call declares zero observed local fields, so this base registers no data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Generated-binding base of ConfirmDialogBinding: the views it binds and its variables.
 */
public abstract class ConfirmDialogBindingBase extends ViewDataBinding {

    public final TextView titleText;
    public final MaterialButton button;
    public final ConstraintLayout dialog;
    public final TextView messageText;

    /**
     * The views are stored exactly as passed in, with no null checks.
     */
    public ConfirmDialogBindingBase(Object bindingComponent, View root, TextView titleText, MaterialButton button, ConstraintLayout dialog, TextView messageText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.button = button;
        this.dialog = dialog;
        this.messageText = messageText;
    }
}
