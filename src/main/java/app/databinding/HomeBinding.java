package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

/**
 * Base binding for the home layout with 4 observable fields, which subclasses fill from the
 * inflated views in the order the constructor parameters are given.
 */
public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView actionIcon;

    public final LinearLayoutCompat actionLayout;

    public final AppCompatTextView countText;

    public final LinearLayoutCompat footerLayout;

    public final AppCompatImageView iconImage;

    public final RecyclerView itemList;

    public final LinearLayoutCompat listContainer;

    public final AppCompatTextView labelText;

    public HomeViewModel homeViewModel;

    public HomeBinding(Object obj, View root, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView, LinearLayoutCompat linearLayoutCompat3, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2) {
        // The field count of 4 passed here must match the number of observed ids that the subclass
        // handles in n().
        super(obj, root, 4);
        this.iconImage = appCompatImageView;
        this.listContainer = linearLayoutCompat;
        this.itemList = recyclerView;
        this.footerLayout = linearLayoutCompat2;
        this.countText = appCompatTextView;
        this.actionLayout = linearLayoutCompat3;
        this.actionIcon = appCompatImageView2;
        this.labelText = appCompatTextView2;
    }

    /** The trial banner: the action row that holds the label and count texts. */
    public final LinearLayoutCompat getTrialPlanMessageLayout() {
        return actionLayout;
    }

    /** The arrow at the end of the trial banner. */
    public final AppCompatImageView getTrialPlanMessageNextIcon() {
        return actionIcon;
    }

    /** The Menu button (the bt_menu image the binding sets), step 8 of home's tour. */
    public final AppCompatImageView getBottomMenu() {
        return iconImage;
    }

    public final HomeViewModel getViewModel() {
        return homeViewModel;
    }

    /** Sets the bound view model and rebinds every expression. */
    public final void setViewModel(HomeViewModel viewModel) {
        this.homeViewModel = viewModel;
        invalidateAll();
    }
}
