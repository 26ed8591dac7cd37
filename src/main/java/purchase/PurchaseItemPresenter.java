package purchase;

import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * One receiving-check row: the purchase item, its stock if any (null when the item names no
 * stock or the stock is not on the device) and the expected quantity.
 */
public final class PurchaseItemPresenter {
    public final PurchaseItem purchaseItem;
    /** The same purchase item, under the name the row binding reads. */
    public final PurchaseItem item;
    public final Stock stock;
    public final BigDecimal expectedQuantity;

    public PurchaseItemPresenter(PurchaseItem purchaseItem, Stock stock, BigDecimal expectedQuantity) {
        this.purchaseItem = purchaseItem;
        this.item = purchaseItem;
        this.stock = stock;
        this.expectedQuantity = expectedQuantity;
    }

    /** The expected quantity of the row (the adapter reads it as quantity). */
    public BigDecimal getQuantity() {
        return expectedQuantity;
    }

    /** The purchase item of the row (read as detail). */
    public PurchaseItem getDetail() {
        return purchaseItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseItemPresenter)) return false;
        PurchaseItemPresenter that = (PurchaseItemPresenter) other;
        return Objects.equals(purchaseItem, that.purchaseItem) && Objects.equals(stock, that.stock)
                && Objects.equals(expectedQuantity, that.expectedQuantity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(purchaseItem, stock, expectedQuantity);
    }

    @Override
    public String toString() {
        return "GalreViaScanListItem(purchaseItem=" + purchaseItem + ", stock=" + stock + ", expectedQuantity=" + expectedQuantity + ")";
    }
}
