/*
 * Builds string keys of the form "id-value" for variant data, with one shared instance per input
 * type: FORM_DATA_KEY for StocktakeInventoryVariantFormData and ITEM_KEY for InventoryVariantItem.
 * Both kinds use the same format, so a form row and an item with the same id and value give equal
 * keys.
 */
package stocktake.variant;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;

import java.util.Arrays;

public final class VariantKeyFormatter extends Lambda implements Function1 {
    public static final VariantKeyFormatter FORM_DATA_KEY;
    public static final VariantKeyFormatter ITEM_KEY;
    public final int kind;

    static {
        VariantKeyFormatter variantKeyFormatter = new VariantKeyFormatter(1, 0);
        FORM_DATA_KEY = variantKeyFormatter;
        ITEM_KEY = new VariantKeyFormatter(1, 1);
    }

    public VariantKeyFormatter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Object[] args = new Object[2];
                StocktakeInventoryVariantFormData formData = (StocktakeInventoryVariantFormData) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formData, "formData");
                args[0] = formData.id;
                args[1] = formData.value;
                // For id 12 and value "red" the key is "12-red"; an empty value gives "12-".
                return String.format("%s-%s", Arrays.copyOf(args, 2));
            default:
                InventoryVariantItem it = (InventoryVariantItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                Long id = it.getId();
                String value = it.getValue();
                // A null item value is written as "", as for form rows, while a null id appears as
                // "null".
                return String.format("%s-%s", Arrays.copyOf(new Object[]{id, value == null ? "" : value}, 2));
        }
    }
}
