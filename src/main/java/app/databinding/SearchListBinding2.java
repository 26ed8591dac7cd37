/*
 * Concrete binding for a search list layout with no bound variables. It maps twelve views by id
 * and passes them to SearchToolbarBinding; each executeBindings only clears the dirty flag. Views
 * are handed over by slot position, so a base field's name need not match the id name of its slot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.R;

public final class SearchListBinding2 extends SearchToolbarBinding {
    /**
     * Ids map to slots 1 to 12. Slot 0 is the root ConstraintLayout, whose binding tag the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        SearchListBinding2.sViewsWithIds.put(R.id.contentLayout, 1);
        SearchListBinding2.sViewsWithIds.put(R.id.toolbar, 2);
        SearchListBinding2.sViewsWithIds.put(R.id.headerText, 3);
        SearchListBinding2.sViewsWithIds.put(R.id.filterContainer, 4);
        SearchListBinding2.sViewsWithIds.put(R.id.searchInput, 5);
        SearchListBinding2.sViewsWithIds.put(R.id.searchButton, 6);
        SearchListBinding2.sViewsWithIds.put(R.id.recyclerView, 7);
        SearchListBinding2.sViewsWithIds.put(R.id.subtitleText, 8);
        SearchListBinding2.sViewsWithIds.put(R.id.footerLayout, 9);
        SearchListBinding2.sViewsWithIds.put(R.id.footerText, 10);
        SearchListBinding2.sViewsWithIds.put(R.id.bottomContentLayout, 11);
        SearchListBinding2.sViewsWithIds.put(R.id.addButton, 12);
    }

    public SearchListBinding2(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, SearchListBinding2.sViewsWithIds));
    }

    private SearchListBinding2(final View view, final Object[] array) {
        // Slots are passed by position. For example, the base's searchButton is slot 12 (the
        // addButton id), searchInput is slot 7 (the recyclerView id) and recyclerView is slot 9
        // (the footerLayout id). Each cast fails if the view in that slot is not of the given
        // type.
        super(null, view, MaterialButton.class.cast(array[12]), EditText.class.cast(array[7]), LinearLayout.class.cast(array[8]), MaterialToolbar.class.cast(array[2]), TextView.class.cast(array[6]), TextView.class.cast(array[10]), LinearLayout.class.cast(array[5]), RecyclerView.class.cast(array[9]));
        // invalidateAll at the end of the constructor replaces this value.
        this.dirtyFlags = -1L;
        ConstraintLayout.class.cast(array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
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
            // Any nonzero value marks a pending pass; there are no bound values to recompute.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No fields are observed, so no callback marks this binding dirty.
        return false;
    }
}
