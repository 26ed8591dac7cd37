/*
 * View holder that wires one purchase item row to DetailsAdapter and its
 * ReceivingDetailsViewModel. Each method handles one part of the row: the tax input background,
 * the expected-date icon and its click, a status popup anchored on saveButton, and a unit popup
 * anchored on quantityInput. Popups and listeners are rebuilt on every call. A chosen entry goes
 * to a listener object that also holds the item and the adapter, so that listener can map the
 * clicked position back to a value.
 */
package app.receive;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.core.content.ContextCompat;

import recycler.BaseViewHolder;
import app.binding.AccountFeature;
import app.binding.AccountManager;
import app.databinding.PurchaseItemBinding;
import app.inventory.bravifen.PopupItemClickListener;
import app.packingslip.DetailsAdapter;
import app.packingslip.ExpectedDateClickHandler;
import app.ui.ClickUtils;
import app.ui.callbacks.ItemClickListener;
import app.ui.callbacks.PopupShowHandler;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseItemBinder extends BaseViewHolder {
    public final DetailsAdapter owner;
    public final PurchaseItemBinding binding;

    public PurchaseItemBinder(DetailsAdapter detailsAdapter, PurchaseItemBinding purchaseItemBinding) {
        super(purchaseItemBinding.e);
        this.owner = detailsAdapter;
        this.binding = purchaseItemBinding;
    }

    public final void updateInputBackground() {
        CharSequence charSequence;
        PurchaseItemBinding purchaseItemBinding = this.binding;
        // A disabled tax input keeps whatever background it already has.
        if (purchaseItemBinding.taxInput.isEnabled()) {
            TextInputEditText textInputEditText = purchaseItemBinding.taxInput;
            Editable text = textInputEditText.getText();
            // Null text and empty text both count as empty and get the plain background; even one
            // typed character switches to the active background.
            if (text == null || (charSequence = text.toString()) == null || charSequence.length() <= 0) {
                Context context = this.owner.context;
                int i10 = R.drawable.background_purchase_edit_text;
                textInputEditText.setBackground(ContextCompat.getDrawable(context, i10));
                return;
            }
            Context context2 = this.owner.context;
            textInputEditText.setBackground(ContextCompat.getDrawable(context2, R.drawable.background_purchase_edit_text_active));
        }
    }

    public final void updateExpectedDateIcon(PurchaseItem purchaseItem) {
        int i10;
        DetailsAdapter detailsAdapter = this.owner;
        AccountManager accountManager = new AccountManager(detailsAdapter.context);
        AccountFeature accountFeature = AccountFeature.ExpectedPurchaseDate;
        // Availability is read once here and passed into ExpectedDateClickHandler, so the click
        // sees the value from bind time; a change only shows after the row is bound again.
        boolean isFunctionAvailable = accountManager.isFunctionAvailable(accountFeature);
        PurchaseItemBinding purchaseItemBinding = this.binding;
        if (isFunctionAvailable) {
            i10 = R.drawable.icon_available_expected_date;
        } else {
            i10 = R.drawable.icon_disable_expected_date;
        }
        purchaseItemBinding.thumbnailView.setImageResource(i10);
        ClickUtils.setOnClick(purchaseItemBinding.rowLayout, new ExpectedDateClickHandler(isFunctionAvailable, this, purchaseItem, detailsAdapter, 1));
    }

    public final void showStatusPopup(final PurchaseItem purchaseItem) {
        final DetailsAdapter detailsAdapter = this.owner;
        Boolean value = ((ReceivingDetailsViewModel) detailsAdapter.viewModel).isEditable.getValue();
        Boolean bool = Boolean.TRUE;
        // Only an explicit TRUE goes on; a null or FALSE isEditable returns before any popup or
        // click listener is set.
        if (!Intrinsics.areEqual(value, bool)) {
            return;
        }
        Context context = detailsAdapter.context;
        ListPopupWindow listPopupWindow = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle);
        PurchaseItemBinding purchaseItemBinding = this.binding;
        listPopupWindow.setAnchorView(purchaseItemBinding.saveButton);
        final List<PurchaseStatus> statusInDisplayOrder = PurchaseStatus.Companion.getStatusInDisplayOrder();
        // Labels are added in the same order as statusInDisplayOrder, so list position i names
        // status i; PopupItemClickListener gets that same list to map a clicked position back to a
        // PurchaseStatus.
        ArrayList arrayList = new ArrayList(statusInDisplayOrder.size());
        Iterator<PurchaseStatus> it = statusInDisplayOrder.iterator();
        while (it.hasNext()) {
            arrayList.add(context.getString(((PurchaseStatus) it.next()).getDisplayString()));
        }
        listPopupWindow.setAdapter(new ArrayAdapter(context, (int) R.layout.spinner_drop_down_item, arrayList));
        listPopupWindow.setModal(bool);
        // This method does not show the popup itself; a tap on saveButton opens it through
        // PopupShowHandler.
        ClickUtils.setOnClick(purchaseItemBinding.saveButton, new PopupShowHandler(listPopupWindow, 7));
        listPopupWindow.setOnItemClickListener(new PopupItemClickListener(statusInDisplayOrder, purchaseItem, detailsAdapter, listPopupWindow, 2));
    }

    public final void bindUnitSnapshot(final PurchaseItem purchaseItem) {
        PurchaseItemBinding purchaseItemBinding = this.binding;
        View view = purchaseItemBinding.unitContainer;
        Intrinsics.checkNotNullExpressionValue(view, "unitContainer");
        // 0 and 8 are View.VISIBLE and View.GONE, so the unit row takes no space when the item has
        // no unit snapshot.
        view.setVisibility(purchaseItem.getUnitSnapshot() != null ? 0 : 8);
        UnitSnapshot unitSnapshot = purchaseItem.getUnitSnapshot();
        if (unitSnapshot != null) {
            final DetailsAdapter detailsAdapter = this.owner;
            ListPopupWindow listPopupWindow = new ListPopupWindow(detailsAdapter.context, null, R.attr.listPopupWindowStyle);
            TextInputEditText textInputEditText = purchaseItemBinding.quantityInput;
            listPopupWindow.setAnchorView(textInputEditText);
            // Position 0 is the box name and position 1 the piece name; ItemClickListener gets
            // unitSnapshot so it can turn the chosen position into a unit.
            List<String> asList = java.util.Arrays.asList(new String[]{unitSnapshot.getBoxName(), unitSnapshot.getPieceName()});
            Context context = detailsAdapter.context;
            listPopupWindow.setAdapter(new ArrayAdapter(context, (int) R.layout.spinner_drop_down_item, asList));
            listPopupWindow.setModal(true);
            // A fixed width of 400 pixels is set instead of matching the anchor's width.
            listPopupWindow.setWidth(400);
            // A tap on quantityInput opens this unit list.
            ClickUtils.setOnClick(textInputEditText, new PopupShowHandler(listPopupWindow, 8));
            listPopupWindow.setOnItemClickListener(new ItemClickListener(unitSnapshot, this, purchaseItem, detailsAdapter, listPopupWindow, 2));
        }
    }
}
