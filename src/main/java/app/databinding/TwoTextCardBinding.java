/*
 * Binds a card with two text views. Its only binding is a fixed 8.0 corner radius on both views,
 * applied on the first pass after construction or after any invalidateAll.
 */
package app.databinding;

import ui.view.effects.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvirix.twics.inventorymanager.R;

public final class TwoTextCardBinding extends TwoTextBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // The layout's other views get slots 3 to 5 only so that mapBindings can place them; none
        // of them is kept in a field.
        sparseIntArray.put(R.id.infoView, 3);
        sparseIntArray.put(R.id.textView, 4);
        sparseIntArray.put(R.id.valueView, 5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the single flag, and it gates the corner radius in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no data change can dirty this binding.
        return false;
    }

    public TwoTextCardBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, VIEW_ID_MAP));
    }

    private TwoTextCardBinding(View root, Object[] bindings) {
        // Slot 2 becomes primaryText and slot 1 becomes secondaryText, the reverse of index order.
        super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[3];
        ImageView imageView = (ImageView) bindings[4];
        this.primaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which is the one that applies the corner radius.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 2) != 0) {
            // Both texts get the same radius, 8.0f, and it is reapplied only after a full
            // invalidate.
            BindingAdapters.setCornerRadius(this.primaryText, 8.0f);
            BindingAdapters.setCornerRadius(this.secondaryText, 8.0f);
        }
    }
}
