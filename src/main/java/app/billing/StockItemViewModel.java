/*
 * Builds the quantity line for a stock row. After the base class loads the stock, loadStock sets
 * quantityText to the quantity, optionally followed by /logical quantity and /optimal level, and
 * sets two flags that tell the binding how to show the unit. price is the same live data as
 * quantityText, and getAlertQuantity returns it.
 */
package app.billing;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.concurrent.BindingAdapters;
import app.device.AppUtils;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;

public final class StockItemViewModel extends StockDetailViewModel {
    public final MutableLiveData quantityText;
    public final String unit;
    public final boolean showLogicalQuantity;
    public final boolean showOptimalLevel;
    public boolean isPlainQuantity;
    public boolean showSuffix;
    /** The row binding's state (app/databinding/StockDetailBindingImpl): whether the row is expanded (shows its title), whether the price line shows, and the text its priceText shows: the quantity (quantityText). */
    public boolean expanded = true;
    public boolean priceVisible;
    public final androidx.lifecycle.MutableLiveData<String> price;

    /**
     * Passing 7 sets bit 1, so the unit is null and both extra parts are off.
     */
    public StockItemViewModel() {
        this((String)null, 7);
    }

    public StockItemViewModel(final String str, final boolean z, final boolean z2) {
        super();
        this.unit = str;
        this.showLogicalQuantity = z;
        this.showOptimalLevel = z2;
        this.quantityText = new MutableLiveData("");
        this.price = this.quantityText;
    }

    /**
     * Bit 1 of i means use no unit: i=7 drops str and i=0 keeps it. Both extra parts are always
     * false here.
     */
    public StockItemViewModel(String str, int i) {
        this((i & 1) != 0 ? null : str, false, false);
    }

    @Override
    public final void loadStock(Context context, Stock stock) {
        super.loadStock(context, stock);
        if(stock.getQuantity() != null){
            this.quantityText.setValue(AppUtils.formatNumber(stock.getQuantity()));
        }
        else{
            this.quantityText.setValue("");
        }
        // The slash is added even when the value is null, so a quantity shown as 5 with no logical
        // value gives 5/.
        if (this.showLogicalQuantity) {
            this.quantityText.setValue(this.quantityText.getValue()+"/");
            if(stock.getLogicalQuantity() != null){
                this.quantityText.setValue(this.quantityText.getValue()+app.device.AppUtils.formatNumber(stock.getLogicalQuantity()));
            }
        }
        // A missing optimal level shows the none_optimal_inventory_level text after the slash.
        if (this.showOptimalLevel) {
            this.quantityText.setValue(this.quantityText.getValue()+"/");
            if(stock.getOptimalInventoryLevel() != null){
                this.quantityText.setValue(this.quantityText.getValue()+AppUtils.formatNumber(stock.getOptimalInventoryLevel()));
            }
            else{
                this.quantityText.setValue(this.quantityText.getValue()+ BindingAdapters.getString(R.string.none_optimal_inventory_level));

            }

        }
        // With a non-empty unit exactly one flag is true: showSuffix when an extra part is shown,
        // isPlainQuantity when none is. Without a unit both are false.
        showSuffix = unit != null && unit.length() != 0 && (showLogicalQuantity || showOptimalLevel);
        isPlainQuantity = unit != null && unit.length() != 0 && !showLogicalQuantity && !showOptimalLevel;
    }

    /** The quantity text shown for the row (the adapters put the counted quantity here). */
    public final MutableLiveData getAlertQuantity() {
        return quantityText;
    }
}
