/*
 * Re-validates a required field of a link row after each edit. Kind 0 watches the display text and
 * any other kind watches the URL. An empty result shows that field's alert and calls
 * InventoryEditAdapter.showRequiredError, and non-empty text hides the alert and calls
 * hideRequiredError. This gives the same outcome FieldFocusListener produces on focus loss, but it
 * updates as the user types, so an error clears on the first character entered.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding18;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextFieldWatcher implements TextWatcher {
    public final int kind;
    public final LinkEditBinder holder;
    public final InventoryEditAdapter fragment;

    public TextFieldWatcher(LinkEditBinder linkEditBinder, InventoryEditAdapter inventoryEditAdapter, int i) {
        this.kind = i;
        this.holder = linkEditBinder;
        this.fragment = inventoryEditAdapter;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                LinkEditBinder linkEditBinder = this.holder;
                View alertView = linkEditBinder.binding.alertDisplayTextRequired;
                // Visibility is set first. The helper then receives the same alert view, here
                // typed as TextView, together with the field's input layout.
                alertView.setVisibility(String.valueOf(editable).length() == 0 ? 0 : 8);
                int length = String.valueOf(editable).length();
                InventoryEditBinding18 inventoryEditBinding18 = linkEditBinder.binding;
                InventoryEditAdapter inventoryEditAdapter = this.fragment;
                // Deleting the last character brings back the required error immediately, without
                // waiting for focus to move.
                if (length == 0) {
                    TextInputLayout textInputLayout = inventoryEditBinding18.linkTextEditText;
                    TextView textView = inventoryEditBinding18.alertDisplayTextRequired;
                    InventoryEditAdapter.showRequiredError(textInputLayout, textView, inventoryEditAdapter.context);
                } else {
                    TextInputLayout textInputLayout2 = inventoryEditBinding18.linkTextEditText;
                    TextView textView2 = inventoryEditBinding18.alertDisplayTextRequired;
                    InventoryEditAdapter.hideRequiredError(textInputLayout2, textView2, inventoryEditAdapter.context);
                }
                return;
            }
            // This branch mirrors kind 0 for the URL field, using urlEditText and
            // alertUrlRequired.
            default: {
                LinkEditBinder linkEditBinder2 = this.holder;
                View alertView2 = linkEditBinder2.binding.alertUrlRequired;
                alertView2.setVisibility(String.valueOf(editable).length() == 0 ? 0 : 8);
                int length = String.valueOf(editable).length();
                InventoryEditBinding18 inventoryEditBinding182 = linkEditBinder2.binding;
                InventoryEditAdapter inventoryEditAdapter2 = this.fragment;
                if (length == 0) {
                    TextInputLayout textInputLayout3 = inventoryEditBinding182.urlEditText;
                    TextView textView3 = inventoryEditBinding182.alertUrlRequired;
                    InventoryEditAdapter.showRequiredError(textInputLayout3, textView3, inventoryEditAdapter2.context);
                } else {
                    TextInputLayout textInputLayout4 = inventoryEditBinding182.urlEditText;
                    TextView textView4 = inventoryEditBinding182.alertUrlRequired;
                    InventoryEditAdapter.hideRequiredError(textInputLayout4, textView4, inventoryEditAdapter2.context);
                }
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
