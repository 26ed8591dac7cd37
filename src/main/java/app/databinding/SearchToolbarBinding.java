/*
 * Abstract binding base for a toolbar screen with a search input and button, a filter container,
 * header texts, a footer and a list. It observes no fields. Two text views are also exposed under
 * second names, and getInputTransferringQuantity returns the search input, so screens that reuse
 * this layout can reach the same views by their own names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class SearchToolbarBinding extends ViewDataBinding  {
    public final MaterialButton searchButton;
    public final EditText searchInput;
    public final LinearLayout filterContainer;
    public final MaterialToolbar toolbar;
    public final TextView subtitleText;
    public final TextView headerText;
    /** The variant move screen's names: the source's remaining quantity (subtitleText) and the destination's (headerText). */
    public final TextView remainingText;
    public final TextView searchStatus;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;

    public SearchToolbarBinding(final Object o, final View view, final MaterialButton searchButton, final EditText searchInput, final LinearLayout filterContainer, final MaterialToolbar toolbar, final TextView subtitleText, final TextView headerText, final LinearLayout footerLayout, final RecyclerView recyclerView) {
        super(o, view, 0);
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.filterContainer = filterContainer;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        // remainingText is the same view as subtitleText, and searchStatus the same as headerText;
        // writing through either name changes the one view.
        this.remainingText = subtitleText;
        this.searchStatus = headerText;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }

    /** The move variant input screen's transfer quantity field (the search input of this layout). */
    public EditText getInputTransferringQuantity() {
        return searchInput;
    }
}
