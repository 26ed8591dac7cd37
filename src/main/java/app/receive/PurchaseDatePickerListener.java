/*
 * Turns a date picked in a DatePickerDialog into a stored date on one purchase item. A dateKind of
 * 0 writes the purchase date, and any other value writes the estimated purchase date. In both
 * cases the date is formatted, set on the item and passed to
 * ReceivingDetailsViewModel.updatePurchaseItem, and then the owning DetailsAdapter redraws.
 */
package app.receive;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.packingslip.DetailsAdapter;
import app.util.DateUtils;

import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int dateKind;
    public final PurchaseItem purchaseItem;
    public final DetailsAdapter owner;

    public PurchaseDatePickerListener(int i10, DetailsAdapter detailsAdapter, PurchaseItem purchaseItem) {
        this.dateKind = i10;
        this.purchaseItem = purchaseItem;
        this.owner = detailsAdapter;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker view, int i10, int i11, int i12) {
        // Only kind 0 targets the purchase date; every other value falls to the default branch and
        // edits the estimated purchase date.
        switch (this.dateKind) {
            case 0:
                PurchaseItem purchaseItem = this.purchaseItem;
                Intrinsics.checkNotNullParameter(purchaseItem, "$purchaseItem");
                DetailsAdapter detailsAdapter = this.owner;
                Intrinsics.checkNotNullParameter(detailsAdapter, "this$0");
                // DatePicker months are zero-based, hence the +1: a picker month of 0 becomes 1 in
                // the year/month/day text that DateUtils.formatDate rewrites into the given
                // pattern.
                String o8 = DateUtils.formatDate((i10 + "/" + (i11 + 1) + "/" + i12), "yyyy-MM-dd'T'HH:mm:ssZ");
                if (o8 == null) {
                    // When formatDate returns null, an empty string is stored instead, so the item
                    // never gets a null date.
                    o8 = "";
                }
                purchaseItem.setPurchaseDate(o8);
                ((ReceivingDetailsViewModel) detailsAdapter.viewModel).updatePurchaseItem(purchaseItem);
                // notifyDataSetChanged redraws every row, not only the edited one.
                detailsAdapter.notifyDataSetChanged();
                return;
            default:
                PurchaseItem purchaseItem2 = this.purchaseItem;
                Intrinsics.checkNotNullParameter(purchaseItem2, "$purchaseItem");
                DetailsAdapter detailsAdapter2 = this.owner;
                Intrinsics.checkNotNullParameter(detailsAdapter2, "this$0");
                String o10 = DateUtils.formatDate((i10 + "/" + (i11 + 1) + "/" + i12), "yyyy-MM-dd'T'HH:mm:ssZ");
                if (o10 == null) {
                    o10 = "";
                }
                purchaseItem2.setEstimatedPurchaseDate(o10);
                ((ReceivingDetailsViewModel) detailsAdapter2.viewModel).updatePurchaseItem(purchaseItem2);
                detailsAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
