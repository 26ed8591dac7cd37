/*
 * Reads the variant-add activity's launch intent on each call and returns one extra, chosen by
 * kind: kind 0 returns the Stock under EXTRA_STOCK, and any other kind returns the StocktakeItem
 * under EXTRA_STOCKTAKE_ITEM.
 */
package stocktake.variant;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;

import inventorymanager.ui.util.ActivityUtils;

public final class IntentExtraLoader extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StocktakeWorkVariantAddActivity activity;

    public IntentExtraLoader(StocktakeWorkVariantAddActivity stocktakeWorkVariantAddActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = stocktakeWorkVariantAddActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Activity hostActivity = this.activity;
                Intent intent = hostActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The stock travels as a Serializable. When present, it is reloaded against the
                // host activity and that result is returned; when absent, null is returned.
                Stock stock = (Stock) ActivityUtils.getSerializableExtraCompat(intent, "EXTRA_STOCK", Stock.class);
                if (stock != null) {
                    return stock.reload(hostActivity);
                }
                return null;
            default:
                Intent intent2 = this.activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
                // The item travels as a Parcelable and is returned as read, or null when the extra
                // is missing.
                return (StocktakeItem) ActivityUtils.getParcelableExtraCompat(intent2, "EXTRA_STOCKTAKE_ITEM", StocktakeItem.class);
        }
    }
}
