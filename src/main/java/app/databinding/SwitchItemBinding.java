/*
 * Binds one switch row: a label text, a checked state and a click listener arrive through setters
 * rather than observed LiveData. Each setter stores its value, sets its bit (0x1 text, 0x2
 * listener, 0x4 checked), notifies the property and requests a rebind; invalidateAll sets 0x8.
 * executeBindings takes and clears the bits and updates only the views whose own bit, or the
 * full-rebind bit, is set.
 */
package app.databinding;

import androidx.annotation.Nullable;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class SwitchItemBinding extends ViewDataBinding {
    /** The static R8 kept the inflate sites' class-initialisation read of (app/ui/listeners/MixedItemAdapter reads it before inflating). */
    public static final int INIT_FLAG = 0;

    public static final int DEFAULT_ID = 0;
    /**
     * Every shown access holds this object's lock.
     */
    public long dirtyFlags;
    public java.lang.Boolean checked;
    public android.view.View.OnClickListener clickListener;
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    public final androidx.appcompat.widget.SwitchCompat switchView;
    public java.lang.String text;

    public SwitchItemBinding(android.view.View view) {
        super(null, view, 0);
        // Three slots, no includes and no id lookup: root, label and switch all come from layout
        // tags.
        Object[] mapBindings = mapBindings(null, view, 3, null, null);
        // Overwritten with 0x8 by invalidateAll at the end of the constructor.
        dirtyFlags = -1;
        ((androidx.appcompat.widget.LinearLayoutCompat) mapBindings[0]).setTag(null);
        labelView = (androidx.appcompat.widget.AppCompatTextView) mapBindings[1];
        labelView.setTag(null);
        this.switchView = (androidx.appcompat.widget.SwitchCompat) mapBindings[2];
        this.switchView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing here is an observed LiveData, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textValue = this.text;
        java.lang.Boolean checkedValue = this.checked;
        android.view.View.OnClickListener clickListenerValue = this.clickListener;

        // Each mask pairs a property bit with 0x8: 0xc for checked, 0x9 for text, 0xa for the
        // listener.
        long dirtyFlagsFor6 = dirtyFlags & 0xcL;
        long dirtyFlagsFor3 = dirtyFlags & 0x9L;
        long dirtyFlagsFor1 = dirtyFlags & 0xaL;
        boolean checkedValueBoolean = false;

        if (dirtyFlagsFor6 != 0) {
            // A null checked value unboxes to false, so the switch shows as off.
            checkedValueBoolean = safeUnbox(checkedValue);
        }

        if (dirtyFlagsFor3 != 0) {
            BindingAdapters.setText(this.labelView, textValue);
        }

        if (dirtyFlagsFor6 != 0) {
            BindingAdapters.setChecked(switchView, checkedValueBoolean);
        }

        if (dirtyFlagsFor1 != 0) {
            BindingAdapters.setOnClickListener(this.switchView, clickListenerValue);
        }
    }

    public final void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(61);
        requestRebind();
    }

    public final void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(38);
        requestRebind();
    }

    public final void setChecked(@Nullable java.lang.Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(6);
        requestRebind();
    }
}
