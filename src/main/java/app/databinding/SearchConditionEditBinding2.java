/*
 * Holds the views of a screen with a constraint root, filter and action containers, a nested
 * summary panel binding, a tab bar, a result list, two text views and a toolbar. The constructor
 * receives every view already resolved from the layout and only stores it. The class is abstract,
 * so a concrete subclass must supply the binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.inventory.dao.AttributeListBinding;

/**
 * レイアウト内の各ビューを保持するバインディング基底クラス。
 */
public abstract class SearchConditionEditBinding2 extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout constraintRoot;
    public final LinearLayout filterContainer;
    public final LinearLayout actionContainer;
    /**
     * A nested binding rather than a plain view, so the panel's own views are reached through it.
     */
    public final AttributeListBinding summaryPanel;
    public final LinearLayoutCompat tabBar;
    public final RecyclerView resultList;
    public final TextView emptyText;
    public final TextView countText;
    public final MaterialToolbar toolbar;

    public SearchConditionEditBinding2(Object _bindingComponent, View _root,
            ConstraintLayout constraintRoot, LinearLayout filterContainer,
            LinearLayout actionContainer, AttributeListBinding summaryPanel,
            LinearLayoutCompat tabBar, RecyclerView resultList,
            TextView emptyText, TextView countText,
            MaterialToolbar toolbar) {
        // The third argument is the number of observable local fields the binding tracks; zero
        // here, so no observable changes trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.constraintRoot = constraintRoot;
        this.filterContainer = filterContainer;
        this.actionContainer = actionContainer;
        this.summaryPanel = summaryPanel;
        this.tabBar = tabBar;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.countText = countText;
        this.toolbar = toolbar;
    }

    /** The screen's top app bar (the toolbar), as the Kotlin screens name it. */
    public MaterialToolbar getTopAppBar() {
        return toolbar;
    }
}
