/*
 * Binding for a tabbed screen with tabs, a toolbar and a ViewPager2, with no bound expressions:
 * each pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends TabsToolbarBinding {

    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        // Assigns seven view ids to slots 1 through 7 for lookup by id.
        SparseIntArray map = new SparseIntArray();
        sViewIdMap = map;
        map.put(2131296390, 1);
        map.put(2131297751, 2);
        map.put(2131297422, 3);
        map.put(2131296881, 4);
        map.put(2131297026, 5);
        map.put(2131297659, 6);
        map.put(2131297852, 7);
    }

    public TabsBinding(Object obj, View view, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager2) {
        // The views come in ready-made; this constructor neither sets initial flags nor requests a
        // rebind.
        super(obj, view, tabLayout, toolbar, viewPager2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is all a pass does, since no view is set from data.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only makes hasPendingBindings return true until the next pass clears it.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
