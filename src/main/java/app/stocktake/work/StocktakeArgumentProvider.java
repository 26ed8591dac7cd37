/*
 * Function0 that supplies one of two things for StocktakeWorkActivity. Kind 0 resets the
 * activity's views and returns Unit; any other kind returns the Stocktake passed to the activity
 * under the "stocktake" intent extra. The result type depends on kind, so callers must use the
 * kind that matches the type they expect.
 */
package app.stocktake.work;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;

import inventorymanager.ui.util.ActivityUtils;

public final class StocktakeArgumentProvider extends Lambda implements Function0 {
    public final int kind;
    public final StocktakeWorkActivity activity;

    public StocktakeArgumentProvider(StocktakeWorkActivity stocktakeWorkActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = stocktakeWorkActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StocktakeWorkActivity.resetViews(this.activity);
                return Unit.INSTANCE;
            default:
                StocktakeWorkActivity stocktakeWorkActivity = this.activity;
                // The intent is the one that launched the activity, and it is checked for null
                // before the extra is read.
                Intent intent = stocktakeWorkActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                return (Stocktake) ActivityUtils.getParcelableExtraCompat(intent, "stocktake", Stocktake.class);
        }
    }
}
