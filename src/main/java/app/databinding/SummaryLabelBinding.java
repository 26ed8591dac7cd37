/*
 * Binds a label row of two text views. Its only bound effect is a fixed 4f elevation on the
 * primary text, applied on each full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import ui.view.effects.BindingAdapters;

public final class SummaryLabelBinding extends TwoTextBaseBinding {

    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray map = new SparseIntArray();
        sViewIdMap = map;
        // mapBindings finds this view by id and puts it in slot 2; slots 0 and 1 come from binding
        // tags.
        map.put(2131297010, 2);
    }

    public SummaryLabelBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewIdMap));
    }

    private SummaryLabelBinding(View view, Object[] bindings) {
        super(null, view,
         (TextView) bindings[1],
         (TextView) bindings[2]);
        // invalidateAll at the end replaces the -1, leaving only bit 0x1.
        this.mDirtyFlags = -1;
        this.primaryText.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so the elevation is set only on full rebinds.
        if ((j & 1) != 0) {
            BindingAdapters.setElevation(this.primaryText, 4.0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
