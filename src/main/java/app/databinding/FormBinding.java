/*
 * Abstract binding for a row form holding a back icon, an included toolbar binding, texts, an
 * amount input and two layouts, plus a LoadingAmountViewModel. inflate creates the concrete
 * binding through DataBindingUtil. setViewModel stores the model and invalidates the whole
 * binding, so the next pass rewrites every view. The input and footer layout are also exposed
 * under a second pair of names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.billing.LoadingAmountViewModel;

public abstract class FormBinding extends ViewDataBinding  {
    public static final int DEFAULT_STATE;
    /**
     * Assign this through setViewModel so the invalidation follows; writing the field directly
     * schedules no rebind.
     */
    public LoadingAmountViewModel viewModel;
    public final AppCompatImageView backIcon;
    public final StockDetailBinding4 toolbarSearch;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextInputEditText inputField;
    public final TextView helperText;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;

    static {
        DEFAULT_STATE = 0;
    }

    /** Inflates a loading-stock row (item_loading_stock_list, bound by LoadingStockItemBinding2). */
    public static FormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.norvirix.twics.inventorymanager.R.layout.item_loading_stock_list, parent, attachToParent);
    }

    /** Binds the row's amount view model and rebinds the row. */
    public void setViewModel(LoadingAmountViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public FormBinding(final Object o, final View view, final AppCompatImageView backIcon, final StockDetailBinding4 toolbarSearch, final TextView titleText, final TextView subtitleText, final TextInputEditText inputField, final TextView helperText, final LinearLayout contentLayout, final LinearLayout footerLayout) {
        // The 2 is the number of observable local fields the base class tracks for this binding.
        super(o, view, 2);
        this.backIcon = backIcon;
        this.toolbarSearch = toolbarSearch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.helperText = helperText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        // quantityDifference and variantNotEmpty are the same objects as inputField and
        // footerLayout, so either name reaches the one view.
        this.quantityDifference = inputField;
        this.variantNotEmpty = footerLayout;
    }

    /** The amount input (the loading list rows' name). */
    public final TextInputEditText quantityDifference;
    /** The variants area, shown for variant stocks (the loading list rows' name). */
    public final LinearLayout variantNotEmpty;
}
