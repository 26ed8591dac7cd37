/*
 * Binds a single text view to a string live data. The view shows the current value and is hidden
 * (GONE) while the value is null. Every named setter funnels into setTextData, which registers the
 * live data as observed field 0. Value changes then come back through onFieldChange and set bit 1,
 * and executeBindings applies text and visibility together.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The binding that shows the text of a live data and hides the view while the text is null.
 */
public class TextViewBinding extends androidx.databinding.ViewDataBinding {
    public androidx.lifecycle.MutableLiveData textData;
    /**
     * Bit 1 marks a new live data or a new value, and bit 2 a full invalidate; executeBindings
     * acts on either one (mask 3).
     */
    public long mDirtyFlags;
    public final AppCompatTextView textView;

    /** The error text's live data under the names the edit-form bindings use. */
    public void setErrorMessage(androidx.lifecycle.LiveData data) {
        setTextData(data);
    }

    public void setErrorText(androidx.lifecycle.LiveData data) {
        setTextData(data);
    }

    public void setErrorData(androidx.lifecycle.LiveData data) {
        setTextData(data);
    }

    /** The same under the name the place row's binding (InventoryEditBinding5) calls. */
    public void setError(androidx.lifecycle.LiveData data) {
        setTextData(data);
    }

    /** The same with a read-only live data (bindings that pass a view model's LiveData). */
    public void setTextData(androidx.lifecycle.LiveData data) {
        // Casts to MutableLiveData and calls the mutable overload, so both setters share one
        // registration path.
        setTextData((androidx.lifecycle.MutableLiveData) data);
    }

    public void setTextData(androidx.lifecycle.MutableLiveData data) {
        // Registering before storing lets the base class drop its observer on any earlier live
        // data in field 0.
        updateLiveDataRegistration(0, data);
        this.textData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property id 20 in addition to scheduling the rebind.
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData liveData = this.textData;
        long j2 = j & 3;
        int i2 = 0;
        String str = null;
        if (j2 != 0) {
            if (liveData != null) {
                str = (String) liveData.getValue();
            }
            // Only null hides the view. Example: the value "Required" is shown with visibility 0,
            // and an empty string is non-null, so the view stays visible with no text; null gives
            // 8 (GONE) and clears the text.
            boolean hasText = str != null;
            if (j2 != 0) {
                if (hasText) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            if (!hasText) {
                i2 = 8;
            }
        }
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, str);
            this.textView.setVisibility(i2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i0) {
        switch (i) {
            case 0:
                // Field 0 is the live data registered in setTextData.
                return onChangeTextData((androidx.lifecycle.MutableLiveData) o, i0);
            default:
                return false;
        }
    }

    private boolean onChangeTextData(androidx.lifecycle.MutableLiveData data, int id) {
        boolean needsInvalidation = true;
        switch (id) {
            // Only field id 0, a whole-value change, marks bit 1 and asks for a rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return needsInvalidation;
            default:
                needsInvalidation = false;
                return needsInvalidation;
        }
    }

    private TextViewBinding(View root, Object[] bindings) {
        super(1, root, null);
        this.mDirtyFlags = -1;
        LinearLayoutCompat mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        AppCompatTextView textView = (AppCompatTextView) bindings[1];
        this.textView = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TextViewBinding(View root) {
        // Two slots, the root layout and the text view, with no includes or id map.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    /** Runs this child binding's pending bindings within the parent's pass (InventoryEditBinding10). */
    public void executeBindingsInternal() {
        // Runs this binding's pending pass immediately, for a parent binding that wants this child
        // updated inside its own pass.
        executeBindingsOn(this);
    }
}
