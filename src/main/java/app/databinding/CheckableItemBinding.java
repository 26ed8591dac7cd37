/*
 * Binds a check-box row. Callers set checked, enabled, label text, click handler and label
 * clickability through setters, several of them under alternative names; each setter marks a dirty
 * bit and requests a rebind, and executeBindings later pushes only the changed values onto the
 * check box and label. Bit 0x20, set by invalidateAll, stands for every value at once. The label
 * shares the row's click handler and is clickable only when the row is enabled and label
 * clickability is on. executePendingBindings is overridden so a parent layout can run this row's
 * bindings directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CheckableItemBinding extends ViewDataBinding {

    public Boolean enabled;
    public Boolean checked;
    public String labelText;
    public View.OnClickListener clickHandler;
    public Boolean labelClickable;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20, the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;
    public final AppCompatCheckBox checkBox;
    public final TextView labelView;

    public CheckableItemBinding(View rootView) {
        // mapBindings walks rootView and returns the three tagged views (root, check box, label)
        // at the indexes the private constructor reads them from.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, null));
    }

    private CheckableItemBinding(View rootView, Object[] bindings) {
        // Zero observable slots: nothing here registers LiveData, which is why onFieldChange
        // returns false.
        super(null, rootView, 0);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        checkBox = (AppCompatCheckBox) bindings[1];
        checkBox.setTag(null);
        labelView = (TextView) bindings[2];
        labelView.setTag(null);
        setRootTag(rootView);
        // Schedules the first full bind so the views pick up the initial null variables.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during the bind
            // marks a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean checked = this.checked;
        Boolean labelClickable = this.labelClickable;
        // BraviFenConfirmBinding4 writes the label's clickability as showSubText (its bit 2).
        if (this.showSubText != null) labelClickable = this.showSubText;
        View.OnClickListener clickHandler = this.clickHandler;
        String labelText = this.labelText;
        Boolean enabled = this.enabled;
        boolean useLabelListener = false;
        // A null checked value unboxes to false, so the box shows unchecked.
        boolean checkedValue = (dirtyFlags & 0x21L) != 0L ? ViewDataBinding.safeUnbox(checked) : false;
        boolean labelClickableValue = true;
        int labelClickableMissing;
        boolean enabledValue;
        // Bits in 0x36, among them 0x04 (click handler), 0x10 (enabled) and 0x20 (full rebind),
        // need the enabled and label-clickability values for the listeners and clickable states
        // set below.
        if ((dirtyFlags & 0x36L) != 0L) {
            if (labelClickable == null) {
                labelClickableMissing = 1;
            } else {
                labelClickableMissing = 0;
            }
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x836L) != 0L) {
                dirtyFlags |= labelClickableMissing != 0 ? 512L : 256L;
            }
            if ((dirtyFlags & 0x36L) != 0L) {
                dirtyFlags |= enabledValue ? 2048L : 1024L;
            }
        } else {
            enabledValue = false;
            labelClickableMissing = 0;
        }
        boolean labelClickableAndEnabled;
        if ((dirtyFlags & 0x836L) != 0L) {
            // A null label clickability counts as true, so with labelClickable unset the label
            // follows the row: enabled=true gives a clickable label, enabled=false leaves the
            // handler attached but not clickable.
            if (labelClickableMissing == 0) {
                labelClickableValue = labelClickable;
            }
            if ((dirtyFlags & 0x36L) != 0L) {
                dirtyFlags |= labelClickableValue ? 128L : 64L;
            }
            if ((dirtyFlags & 0x36L) != 0L && enabledValue) {
                useLabelListener = labelClickableValue;
            }
            // labelClickableAndEnabled becomes the label's clickable state, while useLabelListener
            // now carries only label clickability, which decides whether the label gets the
            // handler at all.
            labelClickableAndEnabled = useLabelListener;
            useLabelListener = labelClickableValue;
        } else {
            labelClickableAndEnabled = false;
        }
        long labelFlags = 0x36L & dirtyFlags;
        View.OnClickListener labelListener = null;
        // Example: labelClickable=false clears the label's listener with null; labelClickable=true
        // with enabled=false attaches the handler, but the setClickable(false) below keeps taps
        // off.
        if (labelFlags != 0L && useLabelListener) {
            labelListener = clickHandler;
        }
        if ((0x30L & dirtyFlags) != 0L) {
            this.checkBox.setEnabled(enabledValue);
            // Enabled also drives the check box's focusability, so a disabled row is skipped by
            // focus navigation.
            this.checkBox.setFocusable(enabledValue);
            this.labelView.setEnabled(enabledValue);
        }
        if ((0x21L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedValue);
        }
        if ((0x34L & dirtyFlags) != 0L) {
            View checkBoxView = this.checkBox;
            // setOnClickListener makes a view clickable, so setClickable must come after it to
            // restore the enabled state; swapping the two lines would leave a disabled box
            // clickable.
            checkBoxView.setOnClickListener(clickHandler);
            checkBoxView.setClickable(enabledValue);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        if (labelFlags != 0L) {
            View label = this.labelView;
            // Same order as for the check box: the clickable state must be applied after the
            // listener.
            label.setOnClickListener(labelListener);
            label.setClickable(labelClickableAndEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit still awaits executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone already makes every view update in
            // executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setCheckedState(Boolean checkedState) {
        this.checked = checkedState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this property id; requestRebind then schedules executeBindings,
        // which applies bit 0x1 to the check box.
        notifyPropertyChanged(6);
        requestRebind();
    }

    /** The same as setEnabledState (the name TemplateListBinding calls). */
    public final void setEnableState(Boolean enabledState) {
        setEnabledState(enabledState);
    }

    public final void setEnabledState(Boolean enabledState) {
        this.enabled = enabledState;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    public final void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    public final void setLabelText(String labelText) {
        this.labelText = labelText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    /** labelClickable under the name the loading-confirm screen writes (it turns the label's taps off). */
    public Boolean showSubText;

    /** The names the loading-confirm binding (BraviFenConfirmBinding4) calls the setters by. */
    /** Whether the row can be checked (the same as its enabled state). */
    public final void setCheckable(Boolean checkable) {
        setEnableState(checkable);
    }

    public final void setEnabled(Boolean enabledState) {
        setEnabledState(enabledState);
    }

    public final void setChecked(Boolean checkedState) {
        setCheckedState(checkedState);
    }

    public final void setText(String labelText) {
        setLabelText(labelText);
    }

    /** The label's text (the name CysaVelListBinding2 calls). */
    public final void setLabel(String labelText) {
        setLabelText(labelText);
    }

    public final void setClickListener(View.OnClickListener clickHandler) {
        setClickHandler(clickHandler);
    }

    /** Sets the click handler of the row (check box and, when clickable, the label) and rebinds. */
    public void setListener(View.OnClickListener listener) {
        // Unlike setClickHandler this marks no single bit: invalidateAll replaces the flags with
        // 0x20, so the next bind reapplies every value, including the new handler on both check
        // box and label.
        this.clickHandler = listener;
        invalidateAll();
    }

    /**
     * Runs this row's own pending bindings. The parent layouts that include this row
     * (BraviFenConfirmBinding4, ...) call this at the end of their executeBindings, as the
     * generated code's executeBindingsOn(include) does; the library's executePendingBindings would
     * hand an included binding to its (still executing) parent, which then only requests another
     * rebind, so the two would rebind each other forever.
     */
    @Override
    public void executePendingBindings() {
        executeBindingsOn(this);
    }
}
