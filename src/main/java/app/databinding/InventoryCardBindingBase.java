/*
 * Abstract binding for an inventory card that holds its views and the two view models a subclass
 * binds. The constructor stores these in final fields: the card, its container, three included
 * item bindings, the tag row with its flexbox, and the stock card with its image and text. It
 * observes no LiveData (count 0). The non-final fields further down are not set here and stay null
 * until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.flexbox.FlexboxLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;

import app.billing.StockDetailViewModel;

public abstract class InventoryCardBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;
    public InventoryShowViewModel mViewModel;
    /**
     * The StockDetailViewModel is kept apart from the show view model in mViewModel; the
     * constructor sets neither.
     */
    public StockDetailViewModel mViewModelState;
    public final CardView card;
    public final LinearLayoutCompat container;
    /**
     * The included layouts' bindings are typed only as ViewDataBinding, so a caller must cast them
     * to reach their views.
     */
    public final androidx.databinding.ViewDataBinding firstItem;
    public final androidx.databinding.ViewDataBinding secondItem;
    public final androidx.databinding.ViewDataBinding thirdItem;
    public final LinearLayoutCompat tagRow;
    public final FlexboxLayout tagContainer;
    public final CardView stockCard;
    public final AppCompatImageView stockImage;
    public final TextView stockText;

    // The names the stock detail adapter (InventoryShowAdapter) uses for the card's parts; the
    // generated binding (databinding.InventoryCardBindingImpl) sets them.
    public AppCompatImageView photo;
    /** The photo's card, kept square (its height set to its width once laid out). */
    public View squareView;
    public android.view.ViewGroup thumbnailContainer;
    public rows.QuantityRowBinding quantityRow;
    public rows.QuantityRowBinding logicalRow;
    public rows.QuantityRowBinding orderPointRow;
    public TextView placeText;
    public View variantLayout;
    public android.view.ViewGroup variantContainer;

    static {
        NO_FLAGS = 0;
    }

    public InventoryCardBindingBase(Object _bindingComponent, View _root, CardView card, LinearLayoutCompat container, androidx.databinding.ViewDataBinding firstItem, androidx.databinding.ViewDataBinding secondItem, androidx.databinding.ViewDataBinding thirdItem
        , LinearLayoutCompat tagRow, FlexboxLayout tagContainer, CardView stockCard, AppCompatImageView stockImage, TextView stockText) {
        super(_bindingComponent, _root, 0
        );
        this.card = card;
        this.container = container;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.tagRow = tagRow;
        this.tagContainer = tagContainer;
        this.stockCard = stockCard;
        this.stockImage = stockImage;
        this.stockText = stockText;
    }

}
