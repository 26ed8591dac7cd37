package viewbinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

import app.databinding.InventoryItemBinding2;
import app.databinding.ItemBackgroundBindingImpl;

/**
 * View binding of the stock move screen (layout inventory_move): the toolbar, the source stock's
 * row (an included inventory_list_item), the keyword input that searches the destination stocks,
 * their list, and the total row at the bottom.
 */
public final class ActivityInventoryMoveBinding implements ViewBinding {
    private final View rootView;
    public final MaterialToolbar toolbar;
    /** The source stock's row (included inventory_list_item). */
    public final InventoryItemBinding2 itemLayout;
    public final EditText keyword;
    public final RecyclerView recyclerView;
    /** The total row; tapping its root moves the quantity. */
    public final ViewBinding totalLayout;

    private ActivityInventoryMoveBinding(View rootView, MaterialToolbar toolbar, InventoryItemBinding2 itemLayout,
            EditText keyword, RecyclerView recyclerView, View totalLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.itemLayout = itemLayout;
        this.keyword = keyword;
        this.recyclerView = recyclerView;
        this.totalLayout = () -> totalLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Fails with the missing view's resource name when the layout lacks one of the bound views. */
    public static ActivityInventoryMoveBinding bind(View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.item_layout;
            View itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView != null) {
                InventoryItemBinding2 itemLayout = new ItemBackgroundBindingImpl(itemView);
                id = R.id.keyword;
                EditText keyword = ViewBindings.findChildViewById(rootView, id);
                if (keyword != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.total_layout;
                        View totalLayout = ViewBindings.findChildViewById(rootView, id);
                        if (totalLayout != null) {
                            return new ActivityInventoryMoveBinding(rootView, toolbar, itemLayout, keyword,
                                    recyclerView, totalLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
