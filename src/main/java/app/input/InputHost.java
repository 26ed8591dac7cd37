package app.input;

import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import app.dialog.ClearCallback;
import app.packingslip.DetailsAdapter;

/**
 * The Clear button of a receiving details date picker (ExpectedDateClickHandler mode 1 builds it
 * with kind 24): the item's estimated purchase date is cleared, the item handed to the view model
 * and the list redrawn, as ConnectionState kind 12 does for a packing slip item's delivery date.
 */
public final class InputHost implements ClearCallback {
    public final int kind;
    public final PurchaseItem item;
    public final DetailsAdapter adapter;

    public InputHost(int kind, PurchaseItem item, DetailsAdapter adapter) {
        this.kind = kind;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onClear() {
        item.setEstimatedPurchaseDate(null);
        ((ReceivingDetailsViewModel) adapter.viewModel).updatePurchaseItem(item);
        adapter.notifyDataSetChanged();
    }
}
