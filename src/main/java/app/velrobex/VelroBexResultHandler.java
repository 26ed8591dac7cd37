/*
 * Callbacks for the variant selection screen, picked by kind. Kind 0 receives a list and refreshes
 * the activity's adapter. Any other kind receives the id of the selected variant and closes the
 * screen with that id as its result.
 */
package app.velrobex;

import app.adapter.InventoryRecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import recycler.BaseAdapter2;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;

import java.util.List;

public final class VelroBexResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final InventoryVariantVelroBexActivity activity;

    public VelroBexResultHandler(InventoryVariantVelroBexActivity inventoryVariantVelroBexActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = inventoryVariantVelroBexActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        InventoryVariantVelroBexActivity inventoryVariantVelroBexActivity = this.activity;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // The adapter must already be initialized, and the list must not be null; either
                // gap throws. The whole item list is replaced, and notifyDataSetChanged redraws
                // every row with no per-item diff.
                InventoryRecyclerAdapter inventoryRecyclerAdapter = inventoryVariantVelroBexActivity.adapter;
                if (inventoryRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNull(list);
                inventoryRecyclerAdapter.items = list;
                androidx.recyclerview.widget.RecyclerView.Adapter baseAdapter = inventoryVariantVelroBexActivity.adapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                Long id = (Long) obj;
                // The result carries the code held by codeLazy and the chosen variant id.
                // setResult with -1 is RESULT_OK, and it is set before finish so the calling
                // screen receives it.
                Intent intent = new Intent();
                intent.putExtra("EXTRA_CODE", (String) inventoryVariantVelroBexActivity.codeLazy.getValue());
                // A null id throws here, before any result is set.
                Intrinsics.checkNotNull(id);
                intent.putExtra("EXTRA_INVENTORY_VARIANT_ID", id.longValue());
                inventoryVariantVelroBexActivity.setResult(-1, intent);
                inventoryVariantVelroBexActivity.finish();
                return unit2;
        }
    }
}
