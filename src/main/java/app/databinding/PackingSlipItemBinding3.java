package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;

import app.billing.StockDetailViewModel;

/**
 * Base binding for a packing slip item row; a subclass fills the views from item and the stock
 * detail view model.
 */
public abstract class PackingSlipItemBinding3 extends ViewDataBinding {

    public static final int VERSION = 0;
    public PackingSlipItem item;
    public StockDetailViewModel stockDetailViewModel;
    public final AppCompatImageView thumbnailView;
    public final TextView quantityNumberView;
    public final AppCompatImageView internalIcon;
    public final LinearLayoutCompat headerLayout;
    public final LinearLayoutCompat panel;
    public final MaterialButton buttonMinus;
    /**
     * Binding of an included layout, owned by this row so it is rebound with it.
     */
    public final IncludedBarBinding includedItem;
    public final TextInputEditText quantityInput;
    public final TextView rollView;
    public final LinearLayoutCompat detailsLayout;
    public final LinearLayoutCompat detailRowLayout;
    public final LinearLayoutCompat quantityRowLayout;
    public final TextView quantityTitleView;
    public final TextInputEditText capacityInput;
    public final LinearLayoutCompat positionRowLayout;
    public final TextInputEditText positionInput;
    public final TextView rollTitleView;
    public final LinearLayout priceListContainer;
    public final LinearLayout footerLayout;

    /**
     * Every view reference is final and set once here; the layout decides which concrete views
     * arrive.
     */
    public PackingSlipItemBinding3(Object componentTag, View rootView, AppCompatImageView thumbnailView, TextView quantityNumberView, AppCompatImageView internalIcon, LinearLayoutCompat headerLayout, LinearLayoutCompat panel, MaterialButton buttonMinus, IncludedBarBinding includedItem, TextInputEditText quantityInput, TextView rollView, LinearLayoutCompat detailsLayout, LinearLayoutCompat detailRowLayout, LinearLayoutCompat quantityRowLayout, TextView quantityTitleView, TextInputEditText capacityInput, LinearLayoutCompat positionRowLayout, TextInputEditText positionInput, TextView rollTitleView, LinearLayout priceListContainer, LinearLayout footerLayout) {
        // One observable field may be registered by the subclass.
        super(componentTag, rootView, 1);
        this.thumbnailView = thumbnailView;
        this.quantityNumberView = quantityNumberView;
        this.internalIcon = internalIcon;
        this.headerLayout = headerLayout;
        this.panel = panel;
        this.buttonMinus = buttonMinus;
        this.includedItem = includedItem;
        this.quantityInput = quantityInput;
        this.rollView = rollView;
        this.detailsLayout = detailsLayout;
        this.detailRowLayout = detailRowLayout;
        this.quantityRowLayout = quantityRowLayout;
        this.quantityTitleView = quantityTitleView;
        this.capacityInput = capacityInput;
        this.positionRowLayout = positionRowLayout;
        this.positionInput = positionInput;
        this.rollTitleView = rollTitleView;
        this.priceListContainer = priceListContainer;
        this.footerLayout = footerLayout;
    }
}
