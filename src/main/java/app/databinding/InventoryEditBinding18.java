/*
 * Holds the views of an inventory edit row and exposes most of them under a second set of names
 * used by the link row. setViewModel and setText store their value and call invalidateAll, which
 * the concrete subclass implements, so the next binding pass recomputes every expression.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

public abstract class InventoryEditBinding18
extends ViewDataBinding {
    public static final int NONE = 0;

    public final TextView nameLabel;
    public final TextView codeLabel;
    public final MultiLineTextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final MultiLineTextInputEditText descriptionInput;
    public final ComposeView composeView;
    public final TextInputLayout descriptionLayout;
    /** The link row's display-text input (= nameInput), as AttributeTextWatcher names it. */
    public final MultiLineTextInputEditText linkTextInput;
    /** The link row's URL input (= descriptionInput). */
    public final MultiLineTextInputEditText urlInput;
    // The link row's names (LinkEditBinder, TextFieldWatcher): the required label, the two inputs
    // and the required alerts shown under each.
    public final ComposeView requiredLabelComposeView;
    public final TextInputLayout linkTextEditText;
    public final TextInputLayout urlEditText;
    public final TextView alertDisplayTextRequired;
    public final TextView alertUrlRequired;
    public String text;
    public InventoryEditViewModel viewModel;

    public InventoryEditBinding18(Object object, View root, TextView textView, TextView textView2, MultiLineTextInputEditText multiLineTextInputEditText, TextInputLayout textInputLayout, MultiLineTextInputEditText multiLineTextInputEditText2, ComposeView composeView, TextInputLayout textInputLayout2) {
        // Reserves one local field slot for an observed value.
        super(object, root, 1);
        this.nameLabel = textView;
        this.codeLabel = textView2;
        this.nameInput = multiLineTextInputEditText;
        this.nameLayout = textInputLayout;
        this.descriptionInput = multiLineTextInputEditText2;
        this.composeView = composeView;
        this.descriptionLayout = textInputLayout2;
        // The second names alias earlier fields. linkTextInput is nameInput, urlInput is
        // descriptionInput, requiredLabelComposeView is composeView, linkTextEditText is
        // nameLayout and urlEditText is descriptionLayout. The two alert texts are the name and
        // code labels.
        this.linkTextInput = multiLineTextInputEditText;
        this.urlInput = multiLineTextInputEditText2;
        this.requiredLabelComposeView = composeView;
        this.linkTextEditText = textInputLayout;
        this.urlEditText = textInputLayout2;
        this.alertDisplayTextRequired = textView;
        this.alertUrlRequired = textView2;
    }

    /** The screen's view model, read by the row's bindings. */
    public void setViewModel(InventoryEditViewModel viewModel) {
        this.viewModel = viewModel;
        // Uses a full invalidate rather than a single flag, so every expression that reads the
        // view model is recomputed after the swap.
        invalidateAll();
    }

    /** The attribute key the row edits. */
    public void setText(String text) {
        this.text = text;
        invalidateAll();
    }
}
