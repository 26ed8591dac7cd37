/*
 * Runs when the mark-all-delivered confirmation is accepted. It sets the edited packing slip and
 * its items to DELIVERED in the activity's view model, then refreshes the list. Delivery dates get
 * the current time, except where the original slip or item was already delivered, which keep their
 * date. isEdited is then recomputed by comparing the edited slip to the original, so an edit that
 * matches the original clears the flag.
 */
package app.packingslip;

import app.base.AppDialog;
import app.dialog.FragmentActionListener;
import app.util.DateUtils;

import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import java.util.Date;
import java.util.List;

public final class StatusToDeliveredListener implements FragmentActionListener {
    public final CysaVelDetailsActivity activity;

    public StatusToDeliveredListener(CysaVelDetailsActivity cysaVelDetailsActivity) {
        this.activity = cysaVelDetailsActivity;
    }

    @Override
    public final void onAction(androidx.fragment.app.DialogFragment dialog) {
        onAction((AppDialog) null); // its confirm is a MessageDialog, no AppDialog; the dialog is not used
    }

    public final void onAction(AppDialog appDialog) {
        CysaVelDetailsActivity activity = this.activity;
        CysaVelDetailsViewModel viewModel = (CysaVelDetailsViewModel) activity.getViewModel();
        PackingSlipStatus status = PackingSlipStatus.DELIVERED;
        // If the edited slip is already DELIVERED, nothing is changed and only adapter position 0
        // is redrawn.
        if (PackingSlipStatus.Companion.convert(viewModel.getEditedPackingSlip().getStatus()) == status) {
            // status is unchanged: only refresh the header row
            activity.adapter.notifyItemChanged(0);
        } else {
            switch (status) {
                case DELIVERED: {
                    // One timestamp is taken and shared by every item and by the slip, so they all
                    // carry the same delivery date.
                    String deliveryDate = DateUtils.formatDate(new Date());
                    List<PackingSlipItem> packingSlipItems = viewModel.getEditedPackingSlip().getPackingSlipItems();
                    if (packingSlipItems != null) {
                        for (PackingSlipItem item : packingSlipItems) {
                            // The status is set before the skip below, so each item becomes
                            // DELIVERED even when its date is left alone. The lookup is by id in
                            // the original slip, and an item not found there (null result) gets
                            // the new date.
                            item.setStatus(status.getValue());
                            PackingSlipItem originalItem = viewModel.getOriginalPackingSlip().findPackingSlipItemById(item.getId());
                            // items that were already delivered keep their delivery date
                            if (originalItem != null && originalItem.isDelivered()) {
                                continue;
                            }
                            item.setDeliveryDate(deliveryDate);
                        }
                    }
                    viewModel.getEditedPackingSlip().setStatus(status.getValue());
                    // The slip-level date follows the same rule as the items, judged by whether
                    // the original slip was delivered.
                    if (!viewModel.getOriginalPackingSlip().isDelivered()) {
                        viewModel.getEditedPackingSlip().setDeliveryDate(deliveryDate);
                    }
                    break;
                }
                default: {
                    List<PackingSlipItem> packingSlipItems = viewModel.getEditedPackingSlip().getPackingSlipItems();
                    if (packingSlipItems != null) {
                        for (PackingSlipItem item : packingSlipItems) {
                            PackingSlipItem originalItem = viewModel.getOriginalPackingSlip().findPackingSlipItemById(item.getId());
                            if (originalItem != null && originalItem.isDelivered()) {
                                continue;
                            }
                            item.setStatus(status.getValue());
                            item.setDeliveryDate(originalItem != null ? originalItem.getDeliveryDate() : null);
                        }
                    }
                    viewModel.getEditedPackingSlip().setDeliveryDate(viewModel.getOriginalPackingSlip().getDeliveryDate());
                    break;
                }
            }
            viewModel.isEdited.setValue(!viewModel.getEditedPackingSlip().equals(viewModel.getOriginalPackingSlip()));
            // All rows are redrawn because any item may have changed.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
