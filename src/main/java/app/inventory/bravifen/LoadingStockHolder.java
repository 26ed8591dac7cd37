package app.inventory.bravifen;

import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Wraps a new LoadingStock built from the stock and amount so it can be passed in serialized form.
 */
public final class LoadingStockHolder implements Serializable {

    public final boolean flag;

    public final LoadingStock loadingStock;

    public boolean selected;

    public LoadingStockHolder(Stock stock, BigDecimal selectedAmount, boolean flag) {
        this.loadingStock = new LoadingStock(stock, selectedAmount);
        this.flag = flag;
    }

    /** Whether the stock was found with auto submit on (its amount is already counted). */
    public boolean isFlag() {
        return flag;
    }

    /** Whether the found stock has been added to the loading list. */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
