/*
 * Binds an inventory card to an InventoryShowViewModel. A pass puts a reusable click handler on
 * the card, and wires the history and move buttons, when found under the root, to set the view
 * model's stocktake request LiveData to true. The constructor does not call invalidateAll, so
 * nothing is bound until invalidateAll sets 0x2 and a pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;

import ui.view.effects.BindingAdapters;

public final class InventoryShowCardBinding2 extends InventoryShowCardBindingBase {

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(2131296871, 2);
    }


    /**
     * Card click handler, made on the first pass that has a view model and reused afterwards with
     * its mViewModel replaced.
     */
    public InventoryShowClickHandler includeBinding;


    public long mDirtyFlags;

    public InventoryShowCardBinding2(Object bindingComponent, View root, CardView card) {
        super(bindingComponent, root, card);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InventoryShowViewModel viewModel = mViewModel;
        InventoryShowClickHandler viewModelOnShow = null;

        // Mask 3 is 0x1 | 0x2, so invalidateAll's 0x2 alone is enough to rewire everything.
        long dirtyFlags_0 = dirtyFlags & 3L;

        if (dirtyFlags_0 != 0 && viewModel != null) {
            // the click handler is created once and reused
            viewModelOnShow = includeBinding;
            if (viewModelOnShow == null) {
                viewModelOnShow = new InventoryShowClickHandler();
                includeBinding = viewModelOnShow;
            }
            viewModelOnShow.mViewModel = viewModel;
        }
        if (dirtyFlags_0 != 0) {
            // With no view model, the card gets a null handler.
            BindingAdapters.bindClickHandler(this.card, viewModelOnShow);
        }
        // The footer's history and move buttons raise the screen's requests that
        // InventoryShowCallback kinds 2 (history list) and 3 (move) act on.
        if (dirtyFlags_0 != 0 && viewModel != null) {
            final InventoryShowViewModel model = viewModel;
            // findViewById returns null when the layout has no such button. Each pass replaces the
            // listener with one tied to the current model.
            View history = getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.show_history_button);
            View move = getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.show_move_button);
            if (history != null) {
                // The history button sets stocktakeCompletedRequested and the move button sets
                // stocktakeIncompleteRequested; setValue requires the main thread.
                history.setOnClickListener(v -> model.getStocktakeCompletedRequested().setValue(Boolean.TRUE));
            }
            if (move != null) {
                move.setOnClickListener(v -> model.getStocktakeIncompleteRequested().setValue(Boolean.TRUE));
            }
        }
    }
}
