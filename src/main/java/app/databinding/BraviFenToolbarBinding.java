/*
 * Holds direct references to the views of the inventory_variant_card layout so a caller can fill a
 * card without repeated lookups. inflate builds the tree detached, optionally adds it to the
 * parent, then hands it to bind, which resolves each field once by id; getRoot returns that same
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.norvirix.twics.inventorymanager.R;

public final class BraviFenToolbarBinding implements ViewBinding {

    public final View root;

    // The variant card of the variant list and variant select screens (VariantAdapter): the item
    // lines' container, the quantity and logical quantity with their units, and the last update.
    public final android.widget.LinearLayout itemsContainer;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView quantityUnitText;
    public final android.widget.TextView logicalQuantityText;
    public final android.widget.TextView logicalUnitText;
    public final android.widget.TextView updatedAtText;
    public final android.widget.TextView updatedByText;

    private BraviFenToolbarBinding(View root) {
        this.root = root;
        // These lookups are not checked, so an id missing from the layout leaves its field null
        // and the failure only shows as a NullPointerException where a caller uses that field.
        this.itemsContainer = root.findViewById(R.id.items_container);
        this.quantityText = root.findViewById(R.id.quantity_text);
        this.quantityUnitText = root.findViewById(R.id.quantity_unit_text);
        this.logicalQuantityText = root.findViewById(R.id.logical_quantity_text);
        this.logicalUnitText = root.findViewById(R.id.logical_unit_text);
        this.updatedAtText = root.findViewById(R.id.updated_at_text);
        this.updatedByText = root.findViewById(R.id.updated_by_text);
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static BraviFenToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static BraviFenToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still lets the inflater build layout params
        // for the root from its XML; adding the view afterwards means attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.inventory_variant_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BraviFenToolbarBinding bind(View rootView) {
        // A null root is rejected here with the argument's name, before any lookup is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new BraviFenToolbarBinding(rootView);
    }
}
