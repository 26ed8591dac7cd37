/*
 * Marks the receiving-details purchase as PURCHASED when the confirming dialog action fires. It
 * edits the view model's working copy of the purchase, using the original copy to decide which
 * items and dates may change. After a status change it recomputes the dirty flag by comparing the
 * two copies and redraws the whole list. When the status already matches, it redraws only the
 * first row. The activity's adapter must be set before this runs, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package app.receive;

import recycler.BaseAdapter2;
import app.dates.DateFormats;
import app.dialog.FragmentActionListener;

import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class PurchaseStatusDialogListener implements FragmentActionListener {
    public final ReceivingDetailsActivity activity;

    public PurchaseStatusDialogListener(ReceivingDetailsActivity receivingDetailsActivity) {
        this.activity = receivingDetailsActivity;
    }

    @Override // app.dialog.FragmentActionListener
    public final void onAction(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        int defaultValue = ReceivingDetailsActivity.DEFAULT_VALUE;
        ReceivingDetailsActivity receivingDetailsActivity = this.activity;
        // The view model holds two copies: getPurchase() is the edited working copy, and
        // getOriginalPurchase() is the baseline used for comparisons and for restoring values.
        ReceivingDetailsViewModel receivingDetailsViewModel = (ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel();
        PurchaseStatus purchaseStatus = PurchaseStatus.PURCHASED;
        Intrinsics.checkNotNullParameter(purchaseStatus, "newStatus");
        // The stored status is converted from its raw value before the comparison. If the purchase
        // already has the target status, none of the items are touched, and control falls through
        // to the single-row refresh below.
        if (PurchaseStatus.Companion.convert(receivingDetailsViewModel.getPurchase().getStatus()) != purchaseStatus) {
            switch (purchaseStatus) {
                case NONE: {
                    List<PurchaseItem> purchaseItems = receivingDetailsViewModel.getPurchase().getPurchaseItems();
                    if (purchaseItems != null) {
                        for (PurchaseItem purchaseItem : purchaseItems) {
                            PurchaseItem originalItem = receivingDetailsViewModel.getOriginalPurchase().findPurchaseItemById(purchaseItem.getId());
                            purchaseItem.setStatus(originalItem != null ? originalItem.getStatus() : null);
                            purchaseItem.setPurchaseDate(originalItem != null ? originalItem.getPurchaseDate() : null);
                        }
                    }
                    receivingDetailsViewModel.getPurchase().setPurchaseDate(receivingDetailsViewModel.getOriginalPurchase().getPurchaseDate());
                    break;
                }
                default: {
                    List<PurchaseItem> purchaseItems = receivingDetailsViewModel.getPurchase().getPurchaseItems();
                    if (purchaseItems != null) {
                        for (PurchaseItem purchaseItem : purchaseItems) {
                            PurchaseItem originalItem = receivingDetailsViewModel.getOriginalPurchase().findPurchaseItemById(purchaseItem.getId());
                            if (originalItem == null || !originalItem.isPurchased()) {
                                purchaseItem.setStatus(purchaseStatus.getValue());
                                purchaseItem.setPurchaseDate(originalItem != null ? originalItem.getPurchaseDate() : null);
                            }
                        }
                    }
                    receivingDetailsViewModel.getPurchase().setPurchaseDate(receivingDetailsViewModel.getOriginalPurchase().getPurchaseDate());
                    break;
                }
                case PURCHASED: {
                    // The current time is formatted once, so every item and the purchase header
                    // changed in this pass get the same date text.
                    String dateText = DateFormats.format(new Date());
                    List<PurchaseItem> purchaseItems = receivingDetailsViewModel.getPurchase().getPurchaseItems();
                    if (purchaseItems != null) {
                        for (PurchaseItem purchaseItem : purchaseItems) {
                            // Each item gets the PURCHASED value, but only items not purchased in
                            // the original copy, or missing from it, get the new date. For
                            // example, if item A was already purchased on an earlier date and item
                            // B was not, A keeps its date and B gets today's text.
                            purchaseItem.setStatus(purchaseStatus.getValue());
                            PurchaseItem originalItem = receivingDetailsViewModel.getOriginalPurchase().findPurchaseItemById(purchaseItem.getId());
                            if (originalItem == null || !originalItem.isPurchased()) {
                                purchaseItem.setPurchaseDate(dateText);
                            }
                        }
                    }
                    // The purchase-level date is replaced only when the original purchase was not
                    // yet purchased, so an earlier completion date survives.
                    if (!receivingDetailsViewModel.getOriginalPurchase().isPurchased()) {
                        receivingDetailsViewModel.getPurchase().setPurchaseDate(dateText);
                        break;
                    }
                    break;
                }
            }
            // Dirty means the edited copy no longer equals the original. It depends on the
            // purchase's equals(), so edits that end up identical to the baseline leave the flag
            // false.
            receivingDetailsViewModel.isDirty.setValue(!receivingDetailsViewModel.getPurchase().equals(receivingDetailsViewModel.getOriginalPurchase()));
            // Items and possibly the header changed, so the whole list is redrawn rather than
            // single rows.
            BaseAdapter2 adapter = receivingDetailsActivity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        // Nothing changed in the data, so only the first row is redrawn.
        BaseAdapter2 adapter = receivingDetailsActivity.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
