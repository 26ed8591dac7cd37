package listeners;

import app.databinding.TextInputItemBinding;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click of a date-type row of the variant filter screen (kind 2, the row VariantFilterActivityHandler
 * builds for each variant setting item of type date): opens the screen's date picker on the row's
 * value; the picked date (or null when cleared) becomes the item's filter value and the row's text.
 */
public final class DateClickListener extends Lambda implements Function1 {
    public final int kind;
    public final InventoryVariantFilterActivity activity;
    public final InventoryMasterVariantFilterItem filterItem;
    public final TextInputItemBinding itemBinding;

    public DateClickListener(int kind, InventoryVariantFilterActivity activity,
            InventoryMasterVariantFilterItem filterItem, TextInputItemBinding itemBinding) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.filterItem = filterItem;
        this.itemBinding = itemBinding;
    }

    @Override
    public final Object invoke(Object view) {
        activity.showDatePicker(filterItem.getFilterValue(), date -> {
            filterItem.setFilterValue(date);
            itemBinding.input.setText(date);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
