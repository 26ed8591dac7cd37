package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.ClickBindingAdapters;
import app.billing.StockDetailViewModel;

/**
 * e() gates viewModel, the click listener and the long-click listener on 0x44, 0x48 and 0x50. Each
 * mask contains 0x40 from k(), so a full rebind reapplies all three.
 */
public final class NewItemStockBinding extends ClickableBindingBase
{
    public static final S6.f_2 INCLUDES;

    // Bit mask of the bindings that still have to be executed
    public long dirtyFlags = -1L;

    public final ConstraintLayout root;

    static {
        INCLUDES = new S6.f_2(2);
        INCLUDES.H(0, new String[] { "new_item_stock" }, new int[] { 1 }, new int[] { 2131493201 });
    }

    public NewItemStockBinding(final View view) {
        // Two slots: 0 is the root and 1 is the include named in INCLUDES.
        final Object[] bindings = r2.q_2.m(view, 2, NewItemStockBinding.INCLUDES, null);
        super(null, view, (CategorySummaryBinding)bindings[1]);
        final r2.q_2 summaryBinding = this.categorySummaryBinding;
        if (summaryBinding != null) {
            // The include is linked back only when slot 1 held it.
            summaryBinding.j_2 = this;
        }
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.u(view);
        this.k();
    }

    @Override
    public final void e() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StockDetailViewModel viewModel = this.viewModel;
        final View.OnClickListener clickListener = this.clickListener;
        final View.OnLongClickListener longClickListener = this.longClickListener;
        if ((0x44L & dirtyFlags) != 0x0L) {
            this.categorySummaryBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x48L) != 0x0L) {
            ClickBindingAdapters.setOnClick(this.root, clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0x0L) {
            this.root.setOnLongClickListener(longClickListener);
        }
        // This runs on every pass, even when no local bit was set.
        this.categorySummaryBinding.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        return this.categorySummaryBinding.i();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        // The include is reset together with this binding.
        this.categorySummaryBinding.k();
        this.p();
    }

    @Override
    public final boolean n(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final CategorySummaryBinding summaryBinding = (CategorySummaryBinding)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }
}
