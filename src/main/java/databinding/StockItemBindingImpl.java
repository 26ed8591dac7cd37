/*
 * Data binding for a stock list row. Each setter stores its value in the inherited field, marks a
 * dirty bit and requests a rebind, and executeBindings later applies only what those bits select.
 * The included top binding is invalidated, checked for pending work and executed together with
 * this row, so the row counts as pending while either one has changes.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.model.Stock;

import app.billing.StockDetailViewModel;
import app.databinding.CategorySummaryBinding;
import app.databinding.StockItemBinding2;

/**
 * Binding of a stocktake row of the stock list (StockItemBinding2): the category summary on top
 * shows the row's stock state; the row's tap goes to clickListener.
 */
public final class StockItemBindingImpl extends StockItemBinding2 {
    /** Bit 1 stock, 2 viewModel, 4 clickListener, 8 invalidate all. */
    public long dirtyFlags = -1L;

    public StockItemBindingImpl(Object bindingComponent, View root, CategorySummaryBinding includeTop, ViewDataBinding includeBottom) {
        super(bindingComponent, root, includeTop, includeBottom);
        if (includeTop != null) {
            setContainedBinding(includeTop);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setStock(Stock stock) {
        this.stock = stock;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setViewModel(StockDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 8 rather than to every bit: each mask in executeBindings includes 8, so one
            // full pass reapplies everything.
            dirtyFlags = 8L;
        }
        if (includeTop != null) {
            includeTop.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return includeTop != null && includeTop.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // marks a fresh bit and schedules another rebind.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // 10 is 2|8, so the view model is passed on when it changed or after a full invalidate; 12
        // is 4|8 for the click listener. The stock bit 1 triggers nothing here.
        if ((flags & 10L) != 0 && includeTop != null) {
            includeTop.setViewModel(viewModel);
        }
        if ((flags & 12L) != 0) {
            getRoot().setOnClickListener(clickListener);
        }
        if (includeTop != null) {
            executeBindingsOn(includeTop);
        }
    }
}
