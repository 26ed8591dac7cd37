/*
 * Date-set listener for four screens, chosen by variant; each screen supplies a target and a
 * source object whose types depend on the variant. Variants 0 to 2 reformat the picked date to
 * yyyy/MM/dd and store an empty string if reformat returns null. The default branch stores the
 * unformatted year/month/day text instead. After storing, every branch refreshes whatever displays
 * the value: it clears focus, notifies an adapter, or refreshes the search conditions.
 */
package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.inventory.bravifen.LoadingStockAdapter;
import app.util.DateUtils;

import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import java.util.Iterator;

public final class EditDatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 takes an EachTimeViewModel and a View; 1 a BraviFenConfirmActivity and a
     * LoadingStockAdapter; 2 a MutableLiveData and an InventoryEditActivity; any other value a
     * MutableLiveData and an InventorySearchConditionEditActivity. The constructor takes the
     * variant first, unlike DatePickerListener.
     */
    public final int variant;
    public final Object target;
    public final Object source;

    public EditDatePickerListener(int variant, Object obj, Object obj2) {
        this.variant = variant;
        this.target = obj;
        this.source = obj2;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.variant) {
            case 0: {
                EachTimeViewModel eachTimeViewModel = (EachTimeViewModel) this.target;
                View view = (View) this.source;
                String formatted = DateUtils.reformat(year + "/" + (month + 1) + "/" + dayOfMonth, "yyyy/MM/dd");
                MutableLiveData dateValue = (MutableLiveData) eachTimeViewModel.dateValue;
                if (formatted == null) {
                    formatted = "";
                }
                // postValue delivers on a later main-thread pass while dateChanged is set at once,
                // so dateChanged observers run before dateValue holds the new date.
                dateValue.postValue(formatted);
                eachTimeViewModel.dateChanged.setValue(Boolean.TRUE);
                view.clearFocus();
                return;
            }
            case 1: {
                boolean initialFlag = BraviFenConfirmActivity.INITIAL_FLAG;
                BraviFenConfirmActivity braviFenConfirmActivity = (BraviFenConfirmActivity) this.target;
                RecyclerView.Adapter adapter = (LoadingStockAdapter) this.source;
                String formatted = DateUtils.reformat(year + "/" + (month + 1) + "/" + dayOfMonth, "yyyy/MM/dd");
                String str = "";
                if (formatted != null) {
                    str = formatted;
                }
                // Every loading stock in the view model gets the same date, not just one row,
                // which is why the whole adapter is refreshed.
                Iterator it = ((BraviFenConfirmViewModel) braviFenConfirmActivity.getViewModel()).loadingStocks.iterator();
                while (it.hasNext()) {
                    ((LoadingStock) it.next()).mEstimatedPurchaseDeliveryDate = str;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                String date;
                InventoryEditActivity inventoryEditActivity = (InventoryEditActivity) this.source;
                String formatted = DateUtils.reformat(year + "/" + (month + 1) + "/" + dayOfMonth, "yyyy/MM/dd");
                if (formatted == null) {
                    date = "";
                } else {
                    date = formatted;
                }
                MutableLiveData liveData = (MutableLiveData) this.target;
                liveData.setValue(date);
                RecyclerView.Adapter adapter = inventoryEditActivity.adapter;
                // The whole list is redrawn so rows that display the edited date pick up the new
                // value.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                int initialValue = InventorySearchConditionEditActivity.INITIAL_VALUE;
                MutableLiveData liveData = (MutableLiveData) this.target;
                InventorySearchConditionEditActivity inventorySearchConditionEditActivity = (InventorySearchConditionEditActivity) this.source;
                // This branch skips reformatting, so the third month, day 7 is stored as year/3/7
                // with no zero padding.
                liveData.setValue(year + "/" + (month + 1) + "/" + dayOfMonth);
                // refreshConditions runs after the value is set, so it reads the new date.
                inventorySearchConditionEditActivity.refreshConditions();
                return;
            }
        }
    }
}
