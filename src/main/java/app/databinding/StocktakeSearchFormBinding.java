package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

/**
 * Generated-binding base of StocktakeSearchFormBindingImpl: the views it binds and its variables.
 */
public abstract class StocktakeSearchFormBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final LinearLayoutCompat inputRow;
    public final TextInputEditText barcodeInput;
    public final AppCompatImageView icon;
    public final AppCompatTextView secondLabel;
    public final LinearLayoutCompat secondRow;
    public StocktakeWorkViewModel viewModel;
    /** The search-condition text ([titleText]) that app/stocktake3/StocktakeWorkObserver case 2 fills and tints. */
    public final AppCompatTextView searchText;
    /** The search icon ([icon]) whose background and tint follow whether a search text is set. */
    public final AppCompatImageView searchIcon;
    /** The filter button label ([secondLabel]) that StocktakeWorkObserver case 3 styles as selected or not. */
    public final AppCompatTextView searchButton;

    public StocktakeSearchFormBinding(Object bindingComponent, View root, AppCompatTextView titleText, LinearLayoutCompat inputRow, TextInputEditText barcodeInput, AppCompatImageView icon, AppCompatTextView secondLabel, LinearLayoutCompat secondRow) {
        super(bindingComponent, root, 1);
        this.titleText = titleText;
        this.inputRow = inputRow;
        this.barcodeInput = barcodeInput;
        this.icon = icon;
        this.secondLabel = secondLabel;
        this.secondRow = secondRow;
        this.searchText = titleText;
        this.searchIcon = icon;
        this.searchButton = secondLabel;
    }
}
