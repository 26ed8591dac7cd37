package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding of the variant items on the move input screen (MixedItemAdapter kind 5): the value
 * label, its edit field, the delete button and the three dividers, in the order the adapter finds
 * them.
 */
public final class VariantItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView deleteButton;
    public final EditText valueEdit;
    public final View divider;
    public final View dividerBot;
    public final View dividerTop;
    public final TextView labelText;

    public VariantItemBinding(ConstraintLayout root, ImageView deleteButton, EditText valueEdit, View divider, View dividerBot, View dividerTop, TextView labelText) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.valueEdit = valueEdit;
        this.divider = divider;
        this.dividerBot = dividerBot;
        this.dividerTop = dividerTop;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
