/*
 * A one-argument Kotlin function for the list screen whose work depends on kind. Kind 0 takes a
 * Boolean and refreshes the whole adapter without reading the value. Any other kind takes a start
 * index, clears the view model's error message, and opens the variant input screen through the
 * activity's editLauncher with the variant attributes of every stock from that index to the end.
 * Both paths return Unit.
 */
package app.inventory.bravifen;

import android.content.Intent;

import kotlin.collections.CollectionsKt;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel;
import inventorymanager.ui.util.ActivityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class BraviFenInvokeHandler extends Lambda implements Function1 {
    public final int kind;
    public final BraviFenListActivity activity;

    public BraviFenInvokeHandler(BraviFenListActivity braviFenListActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = braviFenListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BraviFenListActivity braviFenListActivity = this.activity;
        switch (this.kind) {
            case 0:
                Boolean changed = (Boolean) obj;
                RecyclerView.Adapter baseAdapter2 = braviFenListActivity.adapter;
                // adapter is a late-initialised property. Reading it before it is set throws an
                // uninitialised-property exception rather than a null dereference.
                if (baseAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // notifyDataSetChanged rebinds every row. The Boolean argument is never read.
                baseAdapter2.notifyDataSetChanged();
                break;
            default:
                Integer num = (Integer) obj;
                int i = 0;
                ((BraviFenListViewModel) braviFenListActivity.getViewModel()).errorMessage8.setValue(null);
                int i2 = InventoryVariantInputActivity.DEFAULT_VALUE;
                BraviFenListViewModel braviFenListViewModel = (BraviFenListViewModel) braviFenListActivity.getViewModel();
                // A null index throws here, before the list is touched.
                Intrinsics.checkNotNull(num);
                int intValue = num.intValue();
                ArrayList arrayList = braviFenListViewModel.stocks;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingStocks");
                    throw null;
                }
                // Indexes from 0 to size are accepted: 0 takes the whole list and size gives an
                // empty one. A negative index or one above size throws IndexOutOfBoundsException.
                // Example: with 5 stocks, index 3 takes stocks 3 and 4.
                List<LoadingStock> subList = arrayList.subList(intValue, arrayList.size());
                Intrinsics.checkNotNullExpressionValue(subList, "subList(...)");
                Iterable<LoadingStock> iterable = subList;
                // Each stock adds its own attribute list, and flatten joins them in order. For
                // example, stocks with 2 and 3 attributes give one list of 5.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (LoadingStock loadingStock : iterable) {
                    arrayList2.add(loadingStock.mVariantAttributes);
                }
                Intent createVariantInputIntent = ActivityUtils.createVariantInputIntent(braviFenListActivity, CollectionsKt.flatten(arrayList2));
                braviFenListActivity.editLauncher.launch(createVariantInputIntent);
                break;
        }
        return unit;
    }
}
