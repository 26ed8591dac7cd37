package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;

import app.billing.StockItemViewModel;
import app.velriren.PackingSlipItemPresenter;
import app.velriren.PackingSlipViewState;

/**
 * The base class for the binding of a packing slip item.
 */
public abstract class PackingSlipItemBindingBase extends androidx.databinding.ViewDataBinding {
    public PackingSlipItemPresenter itemData;
    public PackingSlipViewState itemPresenter;

    public abstract void setState(androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged state);
    public androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged state;
    public StockItemViewModel settings;
    public View.OnClickListener clickListener;

    public final AppCompatImageView iconView;
    public final TextInputEditText quantityInput;
    public final TextView titleView;

    /** The included item_stock_with_quantity layout */
    public final StockDetailBinding4 stockBinding;

    public static final int DEFAULT_INDEX = 0;

    public PackingSlipItemBindingBase(
            Object component,
            View root,
            AppCompatImageView iconView,
            StockDetailBinding4 stockBinding,
            TextInputEditText quantityInput,
            TextView titleView
    ) {
        // The base is told of two observable slots: the quantities live data and the included
        // stock binding.
        super(component, root, 2);
        this.iconView = iconView;
        this.stockBinding = stockBinding;
        this.quantityInput = quantityInput;
        this.titleView = titleView;
    }

    /** The screen state the row reads (its quantities). */
    public abstract void setViewModel(PackingSlipViewState viewModel);

    /** The packing slip item shown by the row. */
    public abstract void setItemData(PackingSlipItemPresenter itemData);

    /** The row's click. */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /** The stock the row shows beside the quantity input (the included stock layout's item). */
    public abstract void setState(StockItemViewModel settings);

    /** The quantity input's text listener (the row's action on typed quantities). */
    public void setActionListener(androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged listener) {
        setState(listener);
    }

    /** The quantity input; its text colour tells whether the typed quantity matches. */
    public TextInputEditText getActionButton() {
        return quantityInput;
    }
}
