/*
 * Binding for a card layout that holds an inner card, a zoomable image and a list. It binds no
 * variables, so each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ortiz.touchview.TouchImageView;
import com.norvirix.twics.inventorymanager.R;

public final class CardImageBinding extends ImageCardBinding {
    /**
     * Maps three view ids to binding slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        CardImageBinding.sViewsWithIds.put(R.id.innerCardView, 1);
        CardImageBinding.sViewsWithIds.put(R.id.touchImageView, 2);
        CardImageBinding.sViewsWithIds.put(R.id.itemList, 3);
    }

    /**
     * The views arrive ready-made and the constructor does not invalidate, so dirtyFlags starts at
     * 0 and no pass is pending until invalidateAll runs.
     */
    public CardImageBinding(final Object o, final View view, final CardView cardView, final TouchImageView touchImageView, final RecyclerView recyclerView) {
        super(o, view, cardView, touchImageView, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit makes hasPendingBindings report true until the next executeBindings
            // clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No fields are observed, so no change callback ever marks this binding dirty.
        return false;
    }
}
