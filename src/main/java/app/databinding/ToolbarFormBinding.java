/*
 * Holds typed references to the views of a form screen with a toolbar, including three nested
 * CheckableItemBinding instances, plus a public PdfViewModel field. The constructor only stores
 * the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.pdf.PdfViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ToolbarFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A nested binding rather than a view; the same holds for itemBinding and footerBinding.
     */
    public final CheckableItemBinding headerBinding;

    public final TextInputLayout inputLayout;

    public final MaterialButton confirmButton;
    public final TextView messageText;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;

    public final CheckableItemBinding itemBinding;

    public final CheckableItemBinding footerBinding;

    public final MaterialButton actionButton;

    public final TextView statusText;
    public final TextInputLayout codeInputLayout;

    public final MaterialToolbar toolbar;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public PdfViewModel viewModel;

    public ToolbarFormBinding(Object bindingComponent, View root, CheckableItemBinding headerBinding, TextInputLayout inputLayout, MaterialButton confirmButton, TextView messageText, MaterialButton cancelButton, MaterialButton saveButton, CheckableItemBinding itemBinding, CheckableItemBinding footerBinding, MaterialButton actionButton, TextView statusText, TextInputLayout codeInputLayout, MaterialToolbar toolbar) {
        // Reserves six observable slots, indexes 0 to 5, in the base ViewDataBinding for the
        // LiveData or observables that a subclass registers.
        super(bindingComponent, root, 6);
        this.headerBinding = headerBinding;
        this.inputLayout = inputLayout;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.itemBinding = itemBinding;
        this.footerBinding = footerBinding;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.codeInputLayout = codeInputLayout;
        this.toolbar = toolbar;
    }
}
