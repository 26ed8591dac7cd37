/*
 * Validates one of the two required fields of a link row when that field loses focus. Kind 0
 * checks the display-text field linkTextInput, and any other kind checks urlInput. An empty field
 * shows its alert view and passes the input layout and alert to
 * InventoryEditAdapter.showRequiredError. A non-empty field hides the alert and calls
 * hideRequiredError. TextFieldWatcher applies the same rule on each edit, while this listener also
 * catches a field that is left without any edit.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding18;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final LinkEditBinder holder;
    public final InventoryEditAdapter fragment;

    public FieldFocusListener(LinkEditBinder linkEditBinder, InventoryEditAdapter inventoryEditAdapter, int i) {
        this.kind = i;
        this.holder = linkEditBinder;
        this.fragment = inventoryEditAdapter;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0: {
                LinkEditBinder linkEditBinder = this.holder;
                Intrinsics.checkNotNullParameter(linkEditBinder, "this$0");
                InventoryEditAdapter inventoryEditAdapter = this.fragment;
                Intrinsics.checkNotNullParameter(inventoryEditAdapter, "this$1");
                // Gaining focus does nothing, so an error already shown stays until the field is
                // edited or left again.
                if (!z) {
                    InventoryEditBinding18 inventoryEditBinding18 = linkEditBinder.binding;
                    int length = String.valueOf(inventoryEditBinding18.linkTextInput.getText()).length();
                    TextInputLayout textInputLayout = inventoryEditBinding18.linkTextEditText;
                    View alertView = inventoryEditBinding18.alertDisplayTextRequired;
                    Context context = inventoryEditAdapter.context;
                    // The alert's visibility is set here, before the shared helper receives the
                    // same alert view.
                    if (length == 0) {
                        alertView.setVisibility(0);
                        InventoryEditAdapter.showRequiredError(textInputLayout, alertView, context);
                    } else {
                        alertView.setVisibility(8);
                        InventoryEditAdapter.hideRequiredError(textInputLayout, alertView, context);
                    }
                }
                return;
            }
            // This branch mirrors kind 0 for the URL field, with urlEditText as the layout and
            // alertUrlRequired as the alert.
            default: {
                LinkEditBinder linkEditBinder2 = this.holder;
                Intrinsics.checkNotNullParameter(linkEditBinder2, "this$0");
                InventoryEditAdapter inventoryEditAdapter2 = this.fragment;
                Intrinsics.checkNotNullParameter(inventoryEditAdapter2, "this$1");
                if (!z) {
                    InventoryEditBinding18 inventoryEditBinding182 = linkEditBinder2.binding;
                    int length = String.valueOf(inventoryEditBinding182.urlInput.getText()).length();
                    TextInputLayout textInputLayout2 = inventoryEditBinding182.urlEditText;
                    View alertView2 = inventoryEditBinding182.alertUrlRequired;
                    Context context = inventoryEditAdapter2.context;
                    if (length == 0) {
                        alertView2.setVisibility(0);
                        InventoryEditAdapter.showRequiredError(textInputLayout2, alertView2, context);
                    } else {
                        alertView2.setVisibility(8);
                        InventoryEditAdapter.hideRequiredError(textInputLayout2, alertView2, context);
                    }
                }
                return;
            }
        }
    }
}
