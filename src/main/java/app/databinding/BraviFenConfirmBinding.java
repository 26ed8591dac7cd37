/*
 * Holds typed references to the views of the confirm screen's layout, plus two nested
 * CheckableItemBinding instances and a bound view model, so screen code can reach each view
 * without looking it up. The constructor takes every view already located and stores it once. The
 * toolbar is also exposed through an accessor under a second name. The stocktake warning text is
 * the exception: it is looked up on the root at each call rather than stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

public abstract class BraviFenConfirmBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialTextView titleText;
    public final LinearLayout listContainer;
    public final LinearLayout actionContainer;

    /**
     * A nested binding rather than a plain view, as is scanHandler below; the views of that
     * binding are reached through the object itself.
     */
    public final CheckableItemBinding searchHandler;

    public final CheckableItemBinding scanHandler;

    public final TextInputEditText codeInput;
    public final TextInputEditText quantityInput;

    public final TextInputLayout codeLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText noteInput;
    public final TextView statusText;
    public final MaterialButton submitButton;

    public final ImageView iconView;
    public final TextView helperText;
    public final RecyclerView itemList;
    public final LinearLayoutCompat filterContainer;
    public final RecyclerView scanList;
    public final ConstraintLayout contentLayout;

    public final TextView emptyText;

    public final LinearLayoutCompat bottomBar;

    public final MaterialToolbar toolbar;

    /**
     * Neither final nor set by the constructor, so it is null until assigned after construction,
     * and any reader must allow for null.
     */
    public BraviFenConfirmViewModel viewModel;

    public final TextView summaryText;
    public final TextView countText;
    public final TextView totalText;
    public final TextView totalLabel;
    public final TextView hintText;

    /** The toolbar, under the name the confirm screen uses. */
    public MaterialToolbar getTopAppBar() {
        // Returns the same instance as the public toolbar field; both names refer to one view.
        return toolbar;
    }

    /** Warning that a stocktake is in progress while empty stocks are to be deleted (id tv_alert_in_progress_stocktaking). */
    public TextView getTvAlertInProgressStocktaking() {
        // Searched on every call rather than kept in a field. Returns null if the root holds no
        // view with that id. The implicit cast to TextView throws ClassCastException if the view
        // found is of another type.
        return getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.tv_alert_in_progress_stocktaking);
    }

    /**
     * Each view is stored unchanged in the field of the same name; viewModel is left unset.
     */
    public BraviFenConfirmBinding(Object bindingComponent, View root, com.google.android.material.textview.MaterialTextView titleText, LinearLayout listContainer, LinearLayout actionContainer, CheckableItemBinding searchHandler, CheckableItemBinding scanHandler, TextInputEditText codeInput, TextInputEditText quantityInput, TextInputLayout codeLayout, TextInputEditText nameInput, TextInputEditText noteInput, TextView statusText, MaterialButton submitButton, ImageView iconView, TextView helperText, RecyclerView itemList, LinearLayoutCompat filterContainer, RecyclerView scanList, ConstraintLayout contentLayout, TextView emptyText, LinearLayoutCompat bottomBar, MaterialToolbar toolbar, TextView summaryText, TextView countText, TextView totalText, TextView totalLabel, TextView hintText) {
        // 18 watched values: the layout binding's indexes 0 to 17; it is passed through unchanged from this
        // constructor.
        super(bindingComponent, root, 18);
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.actionContainer = actionContainer;
        this.searchHandler = searchHandler;
        this.scanHandler = scanHandler;
        this.codeInput = codeInput;
        this.quantityInput = quantityInput;
        this.codeLayout = codeLayout;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.statusText = statusText;
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.helperText = helperText;
        this.itemList = itemList;
        this.filterContainer = filterContainer;
        this.scanList = scanList;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.summaryText = summaryText;
        this.countText = countText;
        this.totalText = totalText;
        this.totalLabel = totalLabel;
        this.hintText = hintText;
    }
}
