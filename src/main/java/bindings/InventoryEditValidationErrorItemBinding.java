package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.R;

public class InventoryEditValidationErrorItemBinding extends ViewDataBinding {

    public long dirtyFlags;

    public InventoryEditValidationErrorItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private InventoryEditValidationErrorItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static InventoryEditValidationErrorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inventory_edit_validation_error_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new InventoryEditValidationErrorItemBinding(root);
    }

    /** The error message of the field the row belongs to (edit-form bindings hand it over). */
    public androidx.lifecycle.LiveData errorMessage;

    public void setErrorMessage(androidx.lifecycle.LiveData data) {
        this.errorMessage = data;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setTextData(androidx.lifecycle.LiveData data) {
        setErrorMessage(data);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The row shows only while its field has a message.
        Object message = errorMessage != null ? errorMessage.getValue() : null;
        getRoot().setVisibility(message == null || message.toString().isEmpty() ? View.GONE : View.VISIBLE);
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
