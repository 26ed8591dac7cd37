package app.ui.callbacks;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The condition picked for a quantity field of the variant filter screen
 * (InventoryVariantFilterActivity.setupConditionField): kind 0 stores it as the quantity's
 * condition, kind 1 as the logical quantity's.
 */
public final class ConditionChangeCallback extends Lambda implements Function1 {
    public final InventoryMasterVariantFilter filter;
    public final int kind;

    public ConditionChangeCallback(InventoryMasterVariantFilter filter, int kind) {
        super(1);
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object condition) {
        int value = ((InventoryMasterVariantFilter.Condition) condition).getValue();
        if (kind == 0) {
            filter.setQuantityCondition(value);
        } else {
            filter.setLogicalQuantityCondition(value);
        }
        return Unit.INSTANCE;
    }
}
