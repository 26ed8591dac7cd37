/*
 * Holds the views of an edit form layout as final fields and hands them out again under a second
 * set of getter names, so code written against those names reaches the same views. It inherits
 * rebinding from ViewDataBinding but declares no bound expressions or observed fields. Being
 * abstract, it relies on a subclass to pass every view into the constructor. The swipe-refresh
 * container is the one view not stored; it is looked up from the root each time it is asked for.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.inventory.dao.AttributeListBinding;
import androidx.databinding.ViewDataBinding;
import inventory.variant.show.MultiStateHolder;

public abstract class EditFormBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned exactly once in the constructor, so the set of views
     * cannot change for the binding's lifetime.
     */
    public final TextInputEditText nameInput;
    public final MultiStateHolder nameState;
    public final MultiStateHolder priceState;
    public final CardView card;
    public final View divider;
    public final LinearLayout footer;
    public final AttributeListBinding attributeList;
    public final LinearLayout container;
    public final MultiStateHolder menuState;
    public final TextInputEditText memoInput;
    public final TextInputEditText quantityInput;
    public final View separator;
    public final LinearLayout section;
    public final TextInputEditText noteInput;
    public final TextView titleText;
    public final MultiStateHolder statusState;
    public final MaterialToolbar toolbar;
    public final MultiStateHolder optionState;

    public EditFormBinding(Object component, View itemView, TextInputEditText nameInput, MultiStateHolder nameState,
            MultiStateHolder priceState, CardView card, View divider, LinearLayout footer,
            AttributeListBinding attributeList, LinearLayout container, MultiStateHolder menuState,
            TextInputEditText memoInput, TextInputEditText quantityInput, View separator, LinearLayout section,
            TextInputEditText noteInput, TextView titleText, MultiStateHolder statusState, MaterialToolbar toolbar,
            MultiStateHolder optionState) {
        // The third argument is the count of observable local fields; with 0 this binding reserves
        // no LiveData registration slots.
        super(component, itemView, 0);
        this.nameInput = nameInput;
        this.nameState = nameState;
        this.priceState = priceState;
        this.card = card;
        this.divider = divider;
        this.footer = footer;
        this.attributeList = attributeList;
        this.container = container;
        this.menuState = menuState;
        this.memoInput = memoInput;
        this.quantityInput = quantityInput;
        this.separator = separator;
        this.section = section;
        this.noteInput = noteInput;
        this.titleText = titleText;
        this.statusState = statusState;
        this.toolbar = toolbar;
        this.optionState = optionState;
    }

    // The variant show screen (InventoryVariantShowActivity, VariantShowHandler) inflates this
    // layout and reads its views by their layout ids; these name the same views that way.

    public TextView getCode() { return nameInput; }
    public MultiStateHolder getCreateUser() { return nameState; }
    public MultiStateHolder getCreatedAt() { return priceState; }
    public View getDeliveryUnitPriceDivider() { return divider; }
    public LinearLayout getDeliveryUnitPriceLayout() { return footer; }
    public AttributeListBinding getContentLayout() { return attributeList; }
    public LinearLayout getItemsLayout() { return container; }
    public MultiStateHolder getLogicalQuantity() { return menuState; }
    /**
     * Widened to TextView although the field is a TextInputEditText, so callers using this name
     * see only TextView methods unless they cast.
     */
    public TextView getPackingSlipUnitPrice() { return memoInput; }
    public TextView getPurchaseUnitPrice() { return quantityInput; }
    public View getPurchaseUnitPriceDivider() { return separator; }
    public LinearLayout getPurchaseUnitPriceLayout() { return section; }
    public TextView getQuantity() { return noteInput; }
    public TextView getUnit() { return titleText; }
    public MultiStateHolder getStocktakeCheckedAt() { return statusState; }
    public MaterialToolbar getTopAppBar() { return toolbar; }
    public MultiStateHolder getUpdatedAt() { return optionState; }

    /** The pull-to-refresh container around the variant's rows (under the toolbar). */
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefresh() {
        // Not cached: each call walks the root's view tree, and findViewById yields null when no
        // view with that id is present, which the cast passes through unchanged.
        return (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.variant_show_refresh);
    }
}
