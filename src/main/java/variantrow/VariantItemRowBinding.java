package variantrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of one variant item line (layout inventory_variant_list_item_cel): the item's
 * label, its value, the placeholder shown for an empty value and the deadline alert line that
 * replaces the value when the date is on or before the alert date. The variant cards of
 * InventoryRecyclerAdapter (kinds 3 and 12) inflate one per variant item into their stock layout.
 */
public final class VariantItemRowBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final TextView label;
    public final TextView value;
    public final LinearLayout emptyLayout;
    public final LinearLayout deadLineLayout;
    public final TextView deadlineText;
    /** The label and value under the names the variant list adapter (VariantAdapter) uses. */
    public final TextView labelText;
    public final TextView valueText;

    public VariantItemRowBinding(LinearLayoutCompat root, TextView label, TextView value,
            LinearLayout emptyLayout, LinearLayout deadLineLayout, TextView deadlineText) {
        this.root = root;
        this.label = label;
        this.value = value;
        this.emptyLayout = emptyLayout;
        this.deadLineLayout = deadLineLayout;
        this.deadlineText = deadlineText;
        this.labelText = label;
        this.valueText = value;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static VariantItemRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VariantItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.inventory_variant_list_item_cel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Fails with the missing view's resource name when the layout lacks one of the bound views. */
    public static VariantItemRowBinding bind(View view) {
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value != null) {
                id = R.id.empty_layout;
                LinearLayout emptyLayout = ViewBindings.findChildViewById(view, id);
                if (emptyLayout != null) {
                    id = R.id.dead_line_layout;
                    LinearLayout deadLineLayout = ViewBindings.findChildViewById(view, id);
                    if (deadLineLayout != null) {
                        id = R.id.deadline_text;
                        TextView deadlineText = ViewBindings.findChildViewById(view, id);
                        if (deadlineText != null) {
                            return new VariantItemRowBinding((LinearLayoutCompat) view, label, value,
                                    emptyLayout, deadLineLayout, deadlineText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
