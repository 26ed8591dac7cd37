/*
 * Holds the stocktake work screen's action view, tab layout, toolbar and view pager, and inflates
 * that layout through DataBindingUtil; no data is bound in this class.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.norvirix.twics.inventorymanager.view.StocktakeActionView;

public abstract class StocktakeBinding2
        extends ViewDataBinding {
    public final StocktakeActionView actionView;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;

    public StocktakeBinding2(Object object, View root, StocktakeActionView stocktakeActionView, TabLayout tabLayout, MaterialToolbar materialToolbar, ViewPager2 viewPager2) {
        // Zero local field slots, since nothing is observed.
        super(object, root, 0);
        this.actionView = stocktakeActionView;
        this.tabLayout = tabLayout;
        this.toolbar = materialToolbar;
        this.pager = viewPager2;
    }

    /** Inflates stocktake_work_activity (bound by ToolbarTabsBinding) into parent. */
    public static StocktakeBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The generic return casts the binding generated for stocktake_work_activity to this type;
        // attachToParent chooses whether the root joins parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.norvirix.twics.inventorymanager.R.layout.stocktake_work_activity, parent, attachToParent);
    }
}
