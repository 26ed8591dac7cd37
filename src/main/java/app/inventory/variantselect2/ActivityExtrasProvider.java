/*
 * Supplies the launch extras of the variant-select activity on demand. Each instance is bound to
 * one activity and a kind code, and invoke returns the inventory id (0), the variant item id (1),
 * the title (2) or, for any other code, the list of variant attribute items. Every call reads the
 * activity's current intent again rather than caching a value.
 */
package app.inventory.variantselect2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import androidx.core.content.IntentCompat;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.model.VariantAttributeItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity;

import java.util.ArrayList;

public final class ActivityExtrasProvider extends Lambda implements Function0 {

    /**
     * Selects which extra invoke returns; every value other than 0, 1 and 2 falls through to the
     * attribute-item list.
     */
    public final int       kind;
    public final InventoryVariantSelectActivity activity;

    public ActivityExtrasProvider(InventoryVariantSelectActivity inventoryVariantSelectActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = inventoryVariantSelectActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A missing extra yields -1L rather than null, so the boxed result is never null.
                return Long.valueOf(activity.getIntent().getLongExtra("EXTRA_INVENTORY_ID", -1L));
            case 1:
                return Long.valueOf(activity.getIntent().getLongExtra("EXTRA_INVENTORY_VARIANT_ITEM_ID", -1L));
            case 2:
                String stringExtra = activity.getIntent().getStringExtra("EXTRA_TITLE");
                // A missing title becomes an empty string, so this branch never returns null.
                return stringExtra != null ? stringExtra : "";
            default:
                com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity inventoryVariantSelectActivity = this.activity;
                Intent intent = inventoryVariantSelectActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // IntentCompat picks the right typed parcelable lookup for the running API level.
                // A missing list becomes the shared empty list, and a present one is copied into a
                // read-only Kotlin List.
                ArrayList list = IntentCompat.getParcelableArrayListExtra(intent, "EXTRA_VARIANT_ATTRIBUTE_ITEMS", VariantAttributeItem.class);
                return list != null ? CollectionsKt.toList(list) : EmptyList.INSTANCE;
        }
    }
}
