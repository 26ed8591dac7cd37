/*
 * Handles three events of the variant-select screen, chosen by kind. Kind 0 filters the values by
 * a search keyword, and kind 1 puts a new value list into the adapter and refreshes it. Any other
 * kind returns the picked value as the activity result and closes the screen. The keyword path
 * reads allValues, which VariantItemFilter fills, and writes only displayedValues.
 */
package app.inventory.variantselect2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import app.ui.listeners.MixedItemAdapter;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class VariantSelectCallback extends Lambda implements Function1 {

    public final int       kind;
    public final InventoryVariantSelectActivity activity;

    public VariantSelectCallback(InventoryVariantSelectActivity inventoryVariantSelectActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = inventoryVariantSelectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        InventoryVariantSelectActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                String keyword = (String) obj;
                int state = InventoryVariantSelectActivity.STATE;
                InventoryVariantSelectViewModel model = (InventoryVariantSelectViewModel) activity.getViewModel();
                Intrinsics.checkNotNull(keyword);
                // An empty keyword restores the full list instead of filtering.
                if (keyword.length() == 0) {
                    model.displayedValues.setValue(model.allValues);
                } else {
                    Iterable values = (Iterable) model.allValues;
                    ArrayList filtered = new ArrayList();
                    for (Object o : values) {
                        // This is a case-sensitive substring match, since ignoreCase is false:
                        // keyword "Re" keeps "Red" but not "red".
                        if (StringsKt.contains((String) o, keyword, false)) {
                            filtered.add(o);
			    }
                    }
                    model.displayedValues.setValue(filtered);
                }
                return unit;
            case 1:
		List<String> result = (List) obj;
                MixedItemAdapter adapter = activity.adapter;
                if (adapter == null) {
                    // Throws Kotlin's uninitialized-property exception if the activity has not yet
                    // assigned its adapter.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
		    throw null;
                }
                Intrinsics.checkNotNull(result);
                adapter.items = result;
                RecyclerView.Adapter bAdapter = activity.adapter;
                if (bAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A full refresh is used because the whole item list has been replaced at once.
                bAdapter.notifyDataSetChanged();
                return unit;
            default:
                Intent intent = new Intent();
                intent.putExtra("EXTRA_VALUE", (String) obj);
                // -1 is Activity.RESULT_OK; the chosen string goes back to the caller under
                // EXTRA_VALUE.
                activity.setResult(-1, intent);
                activity.finish();
                return unit;
        }
    }
}
