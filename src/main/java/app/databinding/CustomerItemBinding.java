/*
 * Binds one customer row: the customer's name goes into a text view, and an icon is shown or
 * hidden depending on whether the row is selected. Changes are tracked as bits in mDirtyFlags
 * under the binding's lock. executeBindings takes those bits, clears them, then updates only the
 * views whose bits are set. Nothing is observed, so a rebind happens only when code sets dirty
 * bits and requests one, as invalidateAll does.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import ui.view.effects.BindingAdapters;

import com.norvirix.twics.inventorymanager.model.Customer;

public final class CustomerItemBinding extends ViewDataBinding {

    public Customer mCustomer;
    public boolean mSelected;
    public final RelativeLayout rootLayout;
    public final TextView nameLabel;
    public long mDirtyFlags;
    public final ImageView iconView;

    public CustomerItemBinding(View root) {
        // mapBindings finds the layout's three tagged views and returns them in an array indexed
        // by tag: root layout, name label, icon.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private CustomerItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.nameLabel = (TextView) bindings[1];
        mDirtyFlags = -1L;
        iconView = (ImageView) bindings[2];
        iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.nameLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; it is part of both masks in executeBindings, so every
            // view is rewritten on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean selected = mSelected;
        int selectedViewVISIBLEViewGONE = 0;
        Customer customer = mCustomer;
        java.lang.String customerName = null;

        // Mask 0x5 covers the selection bit and the full-refresh bit; for example mSelected false
        // gives GONE and true gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                if(selected) {
                    dirtyFlags |= 0x10L;
                }
            else {
                    dirtyFlags |= 0x8L;
            }
                // read selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = (selected) ? (View.VISIBLE) : (View.GONE);

        }
        // A null customer yields a null name instead of an exception.
        if ((dirtyFlags & 0x6L) != 0) {
                // read customer.name
                customerName = (customer != null) ? customer.getName() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.nameLabel, customerName);
        }
    }
}
