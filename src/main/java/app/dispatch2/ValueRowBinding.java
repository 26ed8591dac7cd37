package app.dispatch2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding of layout view_inventory_item, one selectable value of the variant item selection
 * list (MixedItemAdapter kind 6): the row root, which is also the clickable container, the three
 * dividers and the value text, in the order the adapter finds them.
 */
public final class ValueRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final View divider;
    public final View dividerBot;
    public final View dividerTop;
    public final TextView valueText;

    public ValueRowBinding(ConstraintLayout root, ConstraintLayout container, View divider, View dividerBot, View dividerTop, TextView valueText) {
        this.root = root;
        this.container = container;
        this.divider = divider;
        this.dividerBot = dividerBot;
        this.dividerTop = dividerTop;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
