/*
 * Binds one packing-slip item row. It swaps the note field's background depending on whether it
 * holds text, and sets the delivery-date icon and click handler according to whether the account
 * offers `ExpectedDeliveryDate`. It also wires popups for picking a status and a unit. Each popup
 * is a modal `ListPopupWindow` anchored to a row view and filled by an `ArrayAdapter` of strings.
 * A `PopupShowHandler` on the anchor opens it, and item clicks go to a listener given the backing
 * data, the item, the adapter and the popup.
 */
package app.packingslip;

import app.databinding.PackingSlipItemBinding3;

import recycler.BaseViewHolder;

import preferences.AppPreferences;

import app.binding.AccountFeature;
import app.binding.AccountManager;

import app.inventory.bravifen.PopupItemClickListener;

import app.ui.callbacks.ItemClickListener;
import app.ui.callbacks.PopupShowHandler;

import kotlin.collections.CollectionsKt;
import helpers.InventoryVariantMapper;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PackingSlipItemViewHolder extends BaseViewHolder {
    public final PackingSlipItemBinding3 binding;
    public final DetailsAdapter fragment;

    public PackingSlipItemViewHolder(DetailsAdapter adapter, PackingSlipItemBinding3 itemPackingslipItemBinding3) {
        super(itemPackingslipItemBinding3.root);
        this.fragment = adapter;
        this.binding = itemPackingslipItemBinding3;
    }

    /**
     * Acts only while `noteInput` is enabled, so a disabled field keeps whatever background it
     * had. Text counts as empty only when null or of length 0; a single space " " already selects
     * the non-empty background.
     */
    public final void updateTextBackground() {
        PackingSlipItemBinding3 itemPackingslipItemBinding3 = this.binding;
        if (itemPackingslipItemBinding3.noteInput.isEnabled()) {
            Editable text = itemPackingslipItemBinding3.noteInput.getText();
            boolean isEmpty = text == null || text.toString().length() == 0;
            Context context = this.fragment.context;
            if (!isEmpty) {
                itemPackingslipItemBinding3.noteInput.setBackground(ContextCompat.getDrawable(context, 2131230908));
            } else {
                itemPackingslipItemBinding3.noteInput.setBackground(ContextCompat.getDrawable(context, 2131230906));
            }
        }
    }

    public final void bindDeliveryDate(final PackingSlipItem packingSlipItem) {
        // A new `AccountManager` is built on each call, so the feature check reflects the current
        // context each time the row is bound.
        boolean isFunctionAvailable = new AccountManager(this.fragment.context).isFunctionAvailable(AccountFeature.ExpectedDeliveryDate);
        PackingSlipItemBinding3 itemPackingslipItemBinding3 = this.binding;
        if (isFunctionAvailable) {
            itemPackingslipItemBinding3.thumbnailView.setImageResource(2131231239);
        } else {
            itemPackingslipItemBinding3.thumbnailView.setImageResource(2131231378);
        }
        // The click handler on `headerLayout` receives the same availability flag that chose the
        // icon, so the icon and click behaviour stay in step.
        AppPreferences.setListener(itemPackingslipItemBinding3.headerLayout, new ExpectedDateClickHandler(isFunctionAvailable, this, packingSlipItem, this.fragment, 0));
    }

    public final void showStatusPopup(PackingSlipItem packingSlipItem) {
        final DetailsAdapter adapter = this.fragment;
        // The status popup is wired only when `isEditable` holds exactly `TRUE`. A null or false
        // value returns without setting any listener on `actionButton`.
        Object isEditable = ((CysaVelDetailsViewModel) adapter.viewModel).isEditable.getValue();
        if (Intrinsics.areEqual(isEditable, Boolean.TRUE)) {
            final Context context = adapter.context;
            final ListPopupWindow listPopupWindow = new ListPopupWindow(context, null, 2130969340);
            PackingSlipItemBinding3 itemPackingslipItemBinding3 = this.binding;
            listPopupWindow.setAnchorView(itemPackingslipItemBinding3.actionButton);
            // The same list orders the labels and is handed to the click listener, so label i in
            // the popup belongs to element i of `statusInDisplayOrder`.
            final List<PackingSlipStatus> statusInDisplayOrder = PackingSlipStatus.Companion.getStatusInDisplayOrder();
            List<PackingSlipStatus> list = statusInDisplayOrder;
            // The list size is used as the initial capacity, or 10 when the iterable is not a
            // collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (PackingSlipStatus packingSlipStatus : list) {
                arrayList.add(context.getString(packingSlipStatus.getDisplayString()));
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, 2131493138, arrayList);
            listPopupWindow.setAdapter(arrayAdapter);
            // A modal popup takes touch input until it is dismissed, so taps elsewhere close it
            // rather than reaching the row.
            listPopupWindow.setModal(true);
            PopupShowHandler showHandler = new PopupShowHandler(listPopupWindow, 3);
            AppPreferences.setListener(itemPackingslipItemBinding3.actionButton, showHandler);
            listPopupWindow.setOnItemClickListener(new PopupItemClickListener(statusInDisplayOrder, packingSlipItem, adapter, listPopupWindow, 1));
        }
    }

    public final void showUnitPopup(final PackingSlipItem packingSlipItem) {
        PackingSlipItemBinding3 itemPackingslipItemBinding3 = this.binding;
        View itemView = itemPackingslipItemBinding3.unitContainer;
        Intrinsics.checkNotNullExpressionValue(itemView, "unitContainer");
        // Android's 0 is `VISIBLE` and 8 is `GONE`. An item without a unit snapshot hides the unit
        // container and returns before any popup is built.
        itemView.setVisibility(packingSlipItem.getUnitSnapshot() != null ? 0 : 8);
        UnitSnapshot unitSnapshot = packingSlipItem.getUnitSnapshot();
        if (unitSnapshot == null) {
            return;
        }
        final DetailsAdapter adapter = this.fragment;
        final Context context = adapter.context;
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context, null, 2130969340);
        TextInputEditText quantityInput = itemPackingslipItemBinding3.quantityInput;
        listPopupWindow.setAnchorView(quantityInput);
        // Exactly two entries: the box name at index 0 and the piece name at index 1. The click
        // listener also gets the snapshot to match a position to a unit.
        List units = InventoryVariantMapper.listOf(new String[]{unitSnapshot.getBoxName(), unitSnapshot.getPieceName()});
        ArrayAdapter arrayAdapter = new ArrayAdapter(adapter.context, 2131493138, units);
        listPopupWindow.setAdapter(arrayAdapter);
        listPopupWindow.setModal(true);
        // Fixed width of 400 pixels, independent of the anchor's width.
        listPopupWindow.setWidth(400);
        // The unit popup opens from the quantity field itself, so tapping the quantity shows the
        // unit choices.
        AppPreferences.setListener(quantityInput, new PopupShowHandler(listPopupWindow, 4));
        listPopupWindow.setOnItemClickListener(new ItemClickListener(unitSnapshot, this, packingSlipItem, adapter, listPopupWindow, 1));
    }
}
