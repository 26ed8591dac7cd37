/*
 * Base binding that holds a tab layout, a toolbar and a ViewPager2 for a tabbed screen;
 * getTopAppBar exposes the toolbar under a second name.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsToolbarBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public TabsToolbarBinding(Object obj, View view, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager2) {
        // The 0 means no observable fields are registered.
        super(obj, view, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }

    /** The screen's top app bar (the toolbar), as the Kotlin screens name it. */
    public MaterialToolbar getTopAppBar() {
        return toolbar;
    }
}
