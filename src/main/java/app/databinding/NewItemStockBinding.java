/*
 * Binds a stock row: a root layout with an included category summary. Setting the view model,
 * click listener or long-click listener stores it, marks its bit (0x4, 0x8 or 0x10) and requests a
 * rebind. executeBindings then pushes the view model into the include and the listeners onto the
 * root. invalidateAll sets 0x40, which every mask contains, so a full pass applies all three and
 * also invalidates and executes the include.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.view.effects.BindingAdapters;
import app.billing.StockDetailViewModel;
import com.norvirix.twics.inventorymanager.R;

public final class NewItemStockBinding extends ClickableBindingBase
{
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    // Bit mask of the bindings that still have to be executed
    public long dirtyFlags = -1L;

    public final ConstraintLayout root;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The include sits at slot 1 of the two-slot array, under the root at slot 0.
        INCLUDES.setIncludes(0, new String[] { "new_item_stock" }, new int[] { 1 }, new int[] { R.layout.new_item_stock });
    }

    public NewItemStockBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, NewItemStockBinding.INCLUDES, null));
    }

    private NewItemStockBinding(final View view, Object[] bindings) {
        super(null, view, (CategorySummaryBinding)bindings[1]);
        final androidx.databinding.ViewDataBinding summaryBinding = this.categorySummaryBinding;
        // mapBindings may leave the slot null, so only a present include is registered as a child
        // binding.
        if (summaryBinding != null) {
            this.setContainedBinding(summaryBinding);
        }
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 mask with 0x40 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read after the mask is cleared, so a setter racing with this pass is either
        // picked up here or leaves its bit for another pass.
        final StockDetailViewModel viewModel = this.viewModel;
        final View.OnClickListener clickListener = this.clickListener;
        final View.OnLongClickListener longClickListener = this.longClickListener;
        // 0x44 = 0x4 (view model set) | 0x40 (full pass); the next two masks pair 0x8 and 0x10
        // with 0x40 in the same way.
        if ((0x44L & dirtyFlags) != 0x0L) {
            this.categorySummaryBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x48L) != 0x0L) {
            BindingAdapters.setOnClick(this.root, clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0x0L) {
            this.root.setOnLongClickListener(longClickListener);
        }
        // The include runs its own bindings after it has received the view model.
        ViewDataBinding.executeBindingsOn(this.categorySummaryBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this mask or the include still has work.
        return this.categorySummaryBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.categorySummaryBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            // Slot 0 sets bit 0x1 on a whole-value change (fieldId 0), which makes
            // hasPendingBindings return true.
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

    /** The row's stock state, shown by the category summary include (bit 4). */
    public final void setViewModel(StockDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row share one pass.
        requestRebind();
    }

    /** The row's tap (bit 8). */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    /** The row's long press (bit 16). */
    public final void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        requestRebind();
    }
}
