package app.bravifen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.billing.StockDetailViewModel;
import app.device.AppUtils;

import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class BraviFenStockState extends ViewModel {

    public final StockDetailViewModel stockDetailViewModel = new StockDetailViewModel();

    public final MutableLiveData text = new MutableLiveData("");
    public final MutableLiveData visible = new MutableLiveData(Boolean.FALSE);

    /** The unit price as plain text, written when the price field loses focus. */
    public final MutableLiveData unitPriceData = new MutableLiveData();

    public boolean isLoaded;
    public boolean isReady;
    public boolean isBusy;
    public boolean isError;
    public boolean isVisible;

    public LoadingStock loadingStock;

    /*
     * The row binding's flags and texts (app/databinding/LoadingStockItemBinding): whether the
     * status row and the unit row show, whether the row is the active, selected one and whether the
     * change increases the stock (all off until the list sets them); hideDetails and note are the
     * same live data as visible and text.
     */
    public boolean showStatusRow;
    public boolean showUnitRow;
    public boolean isActive;
    public boolean isSelected;
    public boolean isIncrease;
    public final MutableLiveData hideDetails = visible;
    public final MutableLiveData note = text;

    /**
     * Joins the formatted quantity and unit with no separator, e.g. quantity 12 and unit "pcs"
     * give "12pcs"; a null quantity shows as zero and a null unit as empty.
     */
    public final String formatQuantityLabel() {
        // The stock is read without a null check here, so a missing stock fails before the unit
        // fallback is reached.
        BigDecimal quantity = getLoadingStock().mStock.mQuantity;
        Stock stock = getLoadingStock().mStock;
        String formattedQuantity = AppUtils.formatNumber((quantity == null) ? BigDecimal.ZERO : quantity);
        String unit = (stock != null) ? stock.getUnit() : null;
        Object[] objects =
                new Object[]
                        {
                                formattedQuantity,
                                (unit == null) ? "" : unit
                        };

        String s = String.format("%s%s", Arrays.copyOf(objects, 2));
        return s;
    }

    /**
     * Throws if loadingStock was never assigned, so callers must set it before formatting.
     */
    public final LoadingStock getLoadingStock() {
        LoadingStock stock = loadingStock;
        if (stock == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingStock");
            throw null;
        }
        return stock;
    }
}
