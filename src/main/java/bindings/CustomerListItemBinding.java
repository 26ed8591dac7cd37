/*
 * Binds one row of the customer list, with the root view as the row. The customer and selected
 * setters write straight to the root rather than through the dirty flags, so a rebind leaves the
 * row as those setters left it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.R;

public class CustomerListItemBinding extends ViewDataBinding {

    public long dirtyFlags;

    /** The customer of the row. */
    private com.norvirix.twics.inventorymanager.model.Customer customer;

    /** Whether the row is the selected customer. */
    private boolean selected;

    public com.norvirix.twics.inventorymanager.model.Customer getCustomer() {
        return customer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCustomer(com.norvirix.twics.inventorymanager.model.Customer customer) {
        this.customer = customer;
        // Only a TextView root shows the name, and a null customer clears the text. A root of any
        // other type keeps the stored customer without showing it.
        if (getRoot() instanceof android.widget.TextView) {
            ((android.widget.TextView) getRoot()).setText(customer == null ? null : customer.getName());
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // The selected flag is part of the view's drawable state, so state lists on the row react
        // to it.
        getRoot().setSelected(selected);
    }

    /** The clickable row. */
    public View getItemContainer() {
        // The row has no inner container, so the root itself is returned as the clickable view.
        return getRoot();
    }

    public CustomerListItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private CustomerListItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static CustomerListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_customer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CustomerListItemBinding(root);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Flag 1 stays set until the scheduled rebind runs executeBindings. That run clears the
        // flag without touching the row's text or selection.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
