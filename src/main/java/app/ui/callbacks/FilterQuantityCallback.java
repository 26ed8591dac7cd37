/*
 * Receives a numeric condition choice and stores it as an Integer on the shared filter. Mode 0
 * sets the quantity condition; any other mode sets the logical quantity condition.
 */
package app.ui.callbacks;

import kotlin.Unit;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterQuantityCallback extends Lambda implements Function1 {
    public final InventoryMasterVariantFilter filter;

    // 0: quantity condition, otherwise logical quantity condition
    public final int mode;

    public FilterQuantityCallback(InventoryMasterVariantFilter filter, int mode) {
        super(1);
        this.mode = mode;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // The argument is cast to Number and narrowed with intValue, so any boxed numeric
                // type is accepted. A non-Number argument throws ClassCastException.
                Integer newValue = ((Number) obj).intValue();
                filter.setQuantityCondition(newValue);
                return Unit.INSTANCE;
            }
            default: {
                Integer newValue = ((Number) obj).intValue();
                filter.setLogicalQuantityCondition(newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
