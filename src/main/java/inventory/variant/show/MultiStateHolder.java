package inventory.variant.show;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of one item row of the variant show screen (layout inventory_variant_show_item;
 * MultiStateHolder is the first commit's name for it, which EditFormBinding/FormEditBinding use for
 * their five included rows):
 * [first] the row's root, [second] the item's label, [third] its value. VariantShowHandler
 * inflates one per variant item into the screen's items layout.
 */
public final class MultiStateHolder implements ViewBinding {
    public final View first;
    public final TextView second;
    public final TextView third;

    public MultiStateHolder(View first, TextView second, TextView third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public View getRoot() {
        return first;
    }

    /** Fails with the missing view's resource name when the layout lacks one of the bound views. */
    public static MultiStateHolder bind(View view) {
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value != null) {
                return new MultiStateHolder(view, label, value);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
