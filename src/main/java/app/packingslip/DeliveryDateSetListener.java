/*
 * Receives the date chosen in a packing-slip item's date picker, converts it to the stored
 * timestamp text, writes it to the item and passes the item to the adapter's view model before
 * redrawing the list. Mode 0 fills the expected delivery date; any other mode fills the actual
 * delivery date.
 */
package app.packingslip;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import app.util.DateUtils;

public final class DeliveryDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final PackingSlipItem packingSlipItem;
    public final DetailsAdapter viewHolder;

    public DeliveryDateSetListener(int i, DetailsAdapter viewHolder, PackingSlipItem packingSlipItem) {
        this.mode = i;
        this.packingSlipItem = packingSlipItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (this.mode) {
            case 0: {  // register expected delivery date
                // DatePicker months are zero-based, so 1 is added before building the text: month
                // index 2 with day 5 becomes "/3/5" after the year, which is then reformatted to
                // the ISO-style pattern.
                String d = DateUtils.convertDateFormat(year + "/" + (month + 1) + "/" + day, "yyyy-MM-dd'T'HH:mm:ssZ");
                // A failed conversion stores an empty string rather than null.
                if (d == null) d = "";

                packingSlipItem.setEstimatedDeliveryDate(d);
                ((CysaVelDetailsViewModel) viewHolder.viewModel).updateItem(packingSlipItem);
                viewHolder.notifyDataSetChanged();
            }
            break;
            default: {  // register actual delivery date
                String d = DateUtils.convertDateFormat(year + "/" + (month + 1) + "/" + day, "yyyy-MM-dd'T'HH:mm:ssZ");
                if (d == null) d = "";

                packingSlipItem.setDeliveryDate(d);
                ((CysaVelDetailsViewModel) viewHolder.viewModel).updateItem(packingSlipItem);
                viewHolder.notifyDataSetChanged();
            }
            break;
        }
    }
}
