package app.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;

import java.util.Map;

/**
 * Room type converter of the variant items column, stored as JSON keyed by item id.
 */
public final class VariantItemsConverter {
    public final int kind;

    public VariantItemsConverter(int kind) {
        this.kind = kind;
    }

    public final Map<Long, InventoryVariantItem> toMap(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<Map<Long, InventoryVariantItem>>() {
        }.getType());
    }
}
