package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.TextViewBinding;

import com.norvirix.twics.inventorymanager.R;

/**
 * The binding of inventory_edit_validation_error_item, as DataBinderMapperImpl names it: the
 * generated TextViewBinding of that layout (the edit-form bindings include it as TextViewBinding),
 * so one binding serves both names.
 */
public class InventoryEditValidationErrorItemBinding extends TextViewBinding {

    public InventoryEditValidationErrorItemBinding(View view) {
        super(view);
    }

    public static InventoryEditValidationErrorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inventory_edit_validation_error_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new InventoryEditValidationErrorItemBinding(root);
    }
}
