/*
 * One date-set listener that serves four screens, chosen by variant. Each branch builds a
 * year/month/day string from the picker, passes it through DateUtils.reformat with pattern
 * yyyy/MM/dd, and stores an empty string when that returns null. The result goes to the field of
 * the target object that belongs to that branch: the edit view model's dateValue, a bare
 * MutableLiveData, a loading stock's delivery date, or the activity view model's pendingValue. The
 * target's runtime type has to match the variant.
 */
package app.billing;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bravifen.QuantityInputViewHolder;
import app.util.DateUtils;

import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 takes a CustomActionEditViewModel, 1 a MutableLiveData, 2 a QuantityInputViewHolder, and
     * any other value an InventoryAddCysaVelAndReceiveInputActivity. A mismatched target throws
     * ClassCastException only once a date is picked.
     */
    public final int variant;
    public final Object target;

    public DatePickerListener(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.variant) {
            case 0: {
                CustomActionEditViewModel customActionEditViewModel = (CustomActionEditViewModel) this.target;
                // DatePicker months start at 0, hence month + 1. Picking the third month, day 7,
                // builds year/3/7 before reformatting.
                String formatted = DateUtils.reformat(year + "/" + (month + 1) + "/" + dayOfMonth, "yyyy/MM/dd");
                customActionEditViewModel.dateValue.setValue(formatted != null ? formatted : "");
                return;
            }
            case 1: {
                boolean initialFlag = BraviFenConfirmActivity.INITIAL_FLAG;
                MutableLiveData liveData = (MutableLiveData) this.target;
                String formatted = DateUtils.reformat(year + "/" + (month + 1) + "/" + dayOfMonth, "yyyy/MM/dd");
                liveData.setValue(formatted != null ? formatted : "");
                return;
            }
            case 2: {
                String date;
                QuantityInputViewHolder quantityInputViewHolder = (QuantityInputViewHolder) this.target;
                String formatted = DateUtils.reformat(year + "/" + (month + 1) + "/" + dayOfMonth, "yyyy/MM/dd");
                if (formatted == null) {
                    date = "";
                } else {
                    date = formatted;
                }
                // The date is written straight into the row's loading stock. Then only the
                // holder's current adapter position is rebound, so that row alone redraws with the
                // new value.
                quantityInputViewHolder.itemModel.getLoadingStock().mEstimatedPurchaseDeliveryDate = date;
                quantityInputViewHolder.adapter.notifyItemChanged(quantityInputViewHolder.getAdapterPosition());
                return;
            }
            default: {
                int initialValue = InventoryAddCysaVelAndReceiveInputActivity.INITIAL_VALUE;
                InventoryAddCysaVelAndReceiveInputActivity inventoryAddCysaVelAndReceiveInputActivity = (InventoryAddCysaVelAndReceiveInputActivity) this.target;
                String formatted = DateUtils.reformat(year + "/" + (month + 1) + "/" + dayOfMonth, "yyyy/MM/dd");
                // setValue here requires the main thread, which is where the dialog delivers
                // onDateSet.
                MutableLiveData pendingValue = (MutableLiveData) ((InventoryAddCysaVelAndReceiveInputViewModel) inventoryAddCysaVelAndReceiveInputActivity.getViewModel()).pendingValue;
                if (formatted == null) {
                    formatted = "";
                }
                pendingValue.setValue(formatted);
                return;
            }
        }
    }
}
