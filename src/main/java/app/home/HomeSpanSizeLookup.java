/*
 * Tells the home grid how many spans each list position takes, based on the view type reported by
 * the activity's adapter.
 */
package app.home;

import app.adapter.InventoryRecyclerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeActivity userParam;

    public HomeSpanSizeLookup(HomeActivity homeActivity) {
        super();
        this.userParam = homeActivity;
    }

    @Override
    public final int getSpanSize(int pos) {
        HomeActivity homeActivity = this.userParam;
        InventoryRecyclerAdapter inventoryRecyclerAdapter = homeActivity.adapter;
        if (inventoryRecyclerAdapter != null) {
            // View type 2 takes 2 spans and every other type takes 1. An adapter that was never
            // assigned throws Kotlin's uninitialized-property exception.
            return inventoryRecyclerAdapter.getItemViewType(pos) != 2 ? 1 : 2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
