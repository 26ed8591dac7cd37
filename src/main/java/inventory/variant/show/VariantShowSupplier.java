/*
 * Supplies one of two values from the activity's launch Intent, chosen by kind: the variant id as
 * a boxed Long, or the Stock passed in, refreshed through reload.
 */
package inventory.variant.show;

import inventorymanager.ui.util.ActivityUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity;

import java.io.Serializable;

public final class VariantShowSupplier extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final InventoryVariantShowActivity activity;

    public VariantShowSupplier(InventoryVariantShowActivity inventoryVariantShowActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = inventoryVariantShowActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // When the extra is absent the result is -1.
                return Long.valueOf(this.activity.getIntent().getLongExtra("EXTRA_INVENTORY_VARIANT_ID", -1L));
            default:
                Activity activity = this.activity;
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // A null result, as when the extra is absent, makes checkNotNull throw instead of
                // returning null.
                Serializable serializableExtraCompat = ActivityUtils.getSerializableExtraCompat(intent, "EXTRA_STOCK", Stock.class);
                Intrinsics.checkNotNull(serializableExtraCompat);
                // The Stock from the Intent is not returned as is; the value handed out is the one
                // reload(activity) produces.
                return ((Stock) serializableExtraCompat).reload(activity);
        }
    }
}
