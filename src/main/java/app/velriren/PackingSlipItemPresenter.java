/*
 * One packing-slip row holds the slip item, its stock record (which may be null) and the expected
 * quantity. It has value equality over those three parts. The field item holds the same reference
 * as packingSlipItem, so both names always refer to the same object.
 */
package app.velriren;

import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.math.BigDecimal;

public final class PackingSlipItemPresenter {
    public final PackingSlipItem packingSlipItem;
    public final BigDecimal expectedQuantity;
    public final Stock stock;
    /** The slip item under the name the row binding reads (app/databinding/PackingSlipItemBinding). */
    public final PackingSlipItem item;

    public PackingSlipItemPresenter(PackingSlipItem packingSlipItem, Stock stock, BigDecimal bigDecimal) {
        this.packingSlipItem = packingSlipItem;
        this.item = packingSlipItem;
        this.stock = stock;
        this.expectedQuantity = bigDecimal;
    }

    /** The expected quantity of the row (InventoryRecyclerAdapter reads it as quantity). */
    public final BigDecimal getQuantity() {
        return expectedQuantity;
    }

    /** The packing slip item of the row (read as detail). */
    public final PackingSlipItem getDetail() {
        return packingSlipItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackingSlipItemPresenter)) {
            return false;
        }
        PackingSlipItemPresenter packingSlipItemPresenter = (PackingSlipItemPresenter) other;
        if (!Intrinsics.areEqual(this.packingSlipItem, packingSlipItemPresenter.packingSlipItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.stock, packingSlipItemPresenter.stock) && Intrinsics.areEqual(this.expectedQuantity, packingSlipItemPresenter.expectedQuantity);
    }

    @Override
    public final int hashCode() {
        // Combines the parts as ((h(item) * 31) + h(stock)) * 31 + h(quantity), with a null stock
        // or quantity contributing 0. packingSlipItem itself must be non-null here, or hashCode
        // throws NullPointerException.
        int hashCode = this.packingSlipItem.hashCode() * 31;
        Stock stock = this.stock;
        int hashCode2 = (hashCode + (stock == null ? 0 : stock.hashCode())) * 31;
        BigDecimal bigDecimal = this.expectedQuantity;
        return hashCode2 + (bigDecimal != null ? bigDecimal.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ZenbeRelScanListItemData(packingSlipItem=" + this.packingSlipItem + ", stock=" + this.stock + ", expectedQuantity=" + this.expectedQuantity + ")";
    }
}
