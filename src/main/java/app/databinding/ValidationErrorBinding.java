/*
 * Shows one validation message. A caller hands over a LiveData through setError or one of the
 * three setters that forward to it, and the next executeBindings writes the LiveData's current
 * value into label. It hides the container when there is no message. Nothing observes the LiveData
 * here, so a new value shows only when a setter or invalidateAll schedules another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norvirix.twics.inventorymanager.R;

public final class ValidationErrorBinding extends SimpleTextBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is bound until a
     * setter or invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.validationTextView, 1);
        sViewsWithIds.put(R.id.validationListView, 2);
    }

    /** The error message shown in the label (the edit-form bindings hand their error live data). */
    public androidx.lifecycle.LiveData errorData;

    public void setError(androidx.lifecycle.LiveData data) {
        this.errorData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public void setTextData(androidx.lifecycle.LiveData data) {
        setError(data);
    }

    public void setErrorMessage(androidx.lifecycle.LiveData data) {
        setError(data);
    }

    public void setErrorData(androidx.lifecycle.LiveData data) {
        setError(data);
    }

    public ValidationErrorBinding(Object bindingComponent, View rootView, LinearLayoutCompat validationListView, TextView validationTextView) {
        super(bindingComponent, rootView, validationListView, validationTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The message as it stands now; an empty or missing message hides the row.
        Object message = errorData != null ? errorData.getValue() : null;
        // Any non-null value is shown through toString. Example: a value of "Quantity required"
        // gives that text and View.VISIBLE, while a null LiveData, a null value or an empty string
        // gives "" and View.GONE.
        String text = message != null ? message.toString() : "";
        label.setText(text);
        container.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered as a local field, so no field change is ever handled here.
        return false;
    }


}
