/*
 * Binding for the quantity picker row that has no binding expressions: executeBindings only clears
 * dirtyFlags, and onFieldChange never reports a change. invalidateAll sets one bit and requests a
 * rebind, so hasPendingBindings is true until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

public final class QuantityPickerBindingImpl extends QuantityPickerBinding {
/**
 * Maps two view ids to binding slots 1 and 2.
 */
public static final SparseIntArray viewIds = new SparseIntArray();
public long dirtyFlags;
static {
        viewIds.put(2131296801, 1);
        viewIds.put(2131296996, 2);
        }
@Override
public final void executeBindings() {
        final long aliasProperty0 = 0L;
        synchronized (this) {
        this.dirtyFlags = aliasProperty0;
                }
                }
@Override
public final boolean hasPendingBindings() {
        synchronized (this) {
        if (this.dirtyFlags != 0L) {
        return true;
                }
                }
        return false;
        }
@Override
public final void invalidateAll() {
        synchronized (this) {
        this.dirtyFlags = 1L;
                }
        this.requestRebind();
        }
@Override
public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so nothing here ever asks for a rebind.
        return false;
        }
public QuantityPickerBindingImpl(final Object o, final View view, final TextView textView, final NumberPicker numberPicker) {
        super(o, view, textView, numberPicker);
        }
}
