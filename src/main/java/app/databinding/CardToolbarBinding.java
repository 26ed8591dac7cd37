package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;

import app.billing2.ActivityHolder;
import androidx.databinding.ViewDataBinding;
import inventory.move.ConfirmableViewModel;

/**
 * Base for a layout with a toolbar, a scrolling content area and two included card holders, with
 * variables for a request code, a view model and an activity holder.
 */
public abstract class CardToolbarBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    /** The submit card (cardView), as the quantity transfer screen names it. */
    public final CardView actionCard;
    @NonNull
    public final LinearLayoutCompat content;
    @NonNull
    public final InventoryItemBinding2 bottomCardHolder;
    @NonNull
    public final InventoryItemBinding2 topCardHolder;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final InventoryItemBinding2 fromItemView;
    @NonNull
    public final InventoryItemBinding2 toItemView;
    /** The source and destination stock rows under the names LiveDataRefresher reads them by. */
    public final InventoryItemBinding2 firstStockRow;
    public final InventoryItemBinding2 secondStockRow;
    /** The card that takes the transfer tap, under the name QuantityTransferBindingImpl binds it by. */
    public final android.view.View clickView;
    @NonNull
    public final AppCompatTextView unitConversionButton;
    @NonNull
    public final LinearLayoutCompat unitConversionLayout;
    public Integer pendingRequestCode;
    public ConfirmableViewModel viewModel;
    public ActivityHolder activityHolder;

    public CardToolbarBinding(Object bindingComponent, View root, CardView cardView,
            InventoryItemBinding2 bottomCardHolder, LinearLayoutCompat content,
            AppCompatTextView titleText, MaterialToolbar toolbar, ScrollView scrollView,
            InventoryItemBinding2 topCardHolder, TextView statusText) {
        // 5 is the number of local observable field slots that subclasses may register.
        super(bindingComponent, root, 5);
        this.cardView = cardView;
        this.actionCard = cardView;
        this.bottomCardHolder = bottomCardHolder;
        this.content = content;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.topCardHolder = topCardHolder;
        this.statusText = statusText;
        this.fromItemView = bottomCardHolder;
        this.toItemView = topCardHolder;
        this.firstStockRow = bottomCardHolder;
        this.secondStockRow = topCardHolder;
        this.clickView = cardView;
        this.unitConversionButton = titleText;
        this.unitConversionLayout = content;
    }

    // InventoryQuantityTransferActivity reads the views and the colour variable by these names.

    /** The card that takes the transfer tap; enabled once both stocks are chosen. */
    public CardView getCard() {
        return cardView;
    }

    /** The instruction text under the card. */
    public TextView getMessageText() {
        return statusText;
    }

    /** The unit-conversion tap area; not clickable while a transfer is previewed. */
    public AppCompatTextView getClickArea() {
        return unitConversionButton;
    }

    /** The source stock's row. */
    public InventoryItemBinding2 getFromLayout() {
        return fromItemView;
    }

    /** The destination stock's row. */
    public InventoryItemBinding2 getToLayout() {
        return toItemView;
    }

    /** The colour variable of the layout (the screen sets it transparent). */
    public Integer getTransparentColor() {
        return pendingRequestCode;
    }

    public void setTransparentColor(Integer color) {
        this.pendingRequestCode = color;
        requestRebind();
    }

    /** The screen's click handler (the confirm area calls back into the screen through it). */
    public ActivityHolder getClickHandler() {
        return activityHolder;
    }

    public void setClickHandler(ActivityHolder clickHandler) {
        this.activityHolder = clickHandler;
        requestRebind();
    }
}
