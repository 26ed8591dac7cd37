/*
 * Holds the stocktake work screen's views (a title, an input row with a barcode text field and
 * scan icon, a hint and a button row) together with its view model. The constructor stores the
 * views only. The view model is a separate mutable field that callers assign after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

/**
 * 棚卸作業画面のビューと StocktakeWorkViewModel を保持するバインディング基底クラス。
 */
public abstract class StocktakeWorkBinding4 extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat inputRow;
    public final TextInputEditText barcodeInput;
    public final AppCompatImageView scanIcon;
    public final AppCompatTextView hintText;
    public final LinearLayoutCompat buttonRow;

    /**
     * Not set by the constructor and null until assigned, so code reading it must run after
     * assignment.
     */
    public StocktakeWorkViewModel viewModel;

    public StocktakeWorkBinding4(Object _bindingComponent, View _root,
            AppCompatTextView titleText, LinearLayoutCompat inputRow,
            TextInputEditText barcodeInput, AppCompatImageView scanIcon,
            AppCompatTextView hintText, LinearLayoutCompat buttonRow) {
        // One observable local field is tracked, so changes to one observed value can trigger a
        // rebind.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.inputRow = inputRow;
        this.barcodeInput = barcodeInput;
        this.scanIcon = scanIcon;
        this.hintText = hintText;
        this.buttonRow = buttonRow;
    }
}
