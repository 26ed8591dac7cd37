/*
 * Binds the tab screen layout: the constructor maps six slots by view id and passes the action
 * view, tab bar, toolbar and pager to the superclass. The layout has no variables or observed
 * data, so executeBindings only clears the flags and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.view.StocktakeActionView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarTabsBinding extends StocktakeBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.tabBar, 3);
        sViewsWithIds.put(R.id.tabPager, 4);
        sViewsWithIds.put(R.id.stocktake_action_view, 5);
    }

    public ToolbarTabsBinding(@NonNull View rootView) {
        // No include table is passed, so every view except the root is found through the id table
        // above.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, sViewsWithIds));
    }

    private ToolbarTabsBinding(@NonNull View rootView, @NonNull Object[] os) {
        // The superclass takes the views in its own order: slot 5, then 3, 2 and 4, not in slot
        // order.
        super(null, rootView,
                (StocktakeActionView) os[5],
                (TabLayout) os[3],
                (MaterialToolbar) os[2],
                (ViewPager2) os[4]);
        // The app bar is mapped but not kept
        AppBarLayout appbar = (AppBarLayout) os[1];
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does; afterwards hasPendingBindings reports false.
            this.mDirtyFlags = 0;
        }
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
            // Bit 1 only marks the binding as pending until the next pass clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change is handled.
        return false;
    }

}
