/*
 * Binding for a layout of four text views with no binding expressions: executeBindings only clears
 * dirtyFlags and onFieldChange never asks for a rebind. invalidateAll sets a single bit and
 * requests a rebind, so hasPendingBindings reports true until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class SummaryTextBinding extends QuadTextBinding {
/**
 * Maps four view ids to binding slots 2, 3, 4 and 1.
 */
public static final SparseIntArray viewIds = new SparseIntArray();
public long dirtyFlags;
static {
        viewIds.put(2131297407, 2);
        viewIds.put(2131297396, 3);
        viewIds.put(2131297799, 4);
        viewIds.put(2131297737, 1);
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
        return false;
        }
public SummaryTextBinding(final Object o, final View view, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4) {
        // The four text views go to QuadTextBinding in the order given.
        super(o, view, textView, textView2, textView3, textView4);
        }
}
