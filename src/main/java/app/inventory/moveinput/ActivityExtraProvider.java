/*
 * Supplies a value read from a MoveVariantInputActivity's starting intent as a no-argument Kotlin
 * function. The constructor's kind decides what invoke returns: kind 0 gives the inventory variant
 * id, and any other kind gives a reloaded Stock.
 */
package app.inventory.moveinput;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;

import inventorymanager.ui.util.ActivityUtils;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtraProvider<T> extends Lambda<T> implements Function0<T> {
    public final int kind;
    public final MoveVariantInputActivity activity;

    public ActivityExtraProvider(MoveVariantInputActivity moveVariantInputActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = moveVariantInputActivity;
    }

    @Override
    public final T invoke() {
        // The result is cast to T without a check, so callers must expect a Long for kind 0 and
        // whatever Stock.reload returns otherwise; a mismatch shows up as a ClassCastException
        // where the value is used.
        switch (this.kind) {
            case 0:
                // If the extra is absent, the id is -1 and no exception is thrown.
                return (T) Long.valueOf(this.activity.getIntent().getLongExtra("EXTRA_INVENTORY_VARIANT_ID", -1L));
            default:
                MoveVariantInputActivity moveVariantInputActivity = this.activity;
                Intent intent = moveVariantInputActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                Serializable serializableExtraCompat = ActivityUtils.getSerializableExtraCompat(intent, "EXTRA_STOCK", Stock.class);
                // A missing or null EXTRA_STOCK throws a NullPointerException here, so the intent
                // must carry it for every kind other than 0.
                Intrinsics.checkNotNull(serializableExtraCompat);
                return (T) ((Stock) serializableExtraCompat).reload(moveVariantInputActivity);
        }
    }
}
