/*
 * Handles two kinds of event from the bulk-operation target list screen, with kind chosen at
 * construction. Kind 0 takes a list position and redraws that row through the activity's adapter.
 * Any other kind takes a menu item, and for one menu id it walks the view model's data list,
 * deselecting each selected stock and posting its row position to removalEvents.
 */
package bulkoperation;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import recycler.BaseAdapter2;

import android.view.MenuItem;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.targetlist.BulkOperationTargetListActivity;

import java.util.List;

public final class BulkOperationCallback extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * 0 selects the row-refresh branch; every other value selects the menu branch.
     */
    public final int kind;
    public final BulkOperationTargetListActivity activity;

    public BulkOperationCallback(BulkOperationTargetListActivity activity, int i) {
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    /**
     * The argument must be an Integer for kind 0 and a MenuItem or null otherwise, or the cast
     * fails; every completed branch returns Unit.
     */
    @Override
    public final Object invoke(Object p0) {
        Unit unit2 = Unit.INSTANCE;
        BulkOperationTargetListActivity bulkOperationTargetListActivity = this.activity;
        switch (this.kind) {
            case 0:
                Integer index = (Integer) p0;
                RecyclerView.Adapter baseAdapter2 = bulkOperationTargetListActivity.adapter;
                if (baseAdapter2 != null) {
                    Intrinsics.checkNotNull(index);
                    baseAdapter2.notifyItemChanged(index.intValue());
                    return unit2;
                }
                // Throws UninitializedPropertyAccessException naming the adapter when the activity
                // has not set it; the throw after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                MenuItem item = (MenuItem) p0;
                // A null menu item yields no id, so nothing is deselected.
                Integer itemId = item != null ? Integer.valueOf(item.getItemId()) : null;
                if (itemId != null && itemId.intValue() == 2131297811) {
                    int i = BulkOperationTargetListActivity.initMarker;
                    BulkOperationViewModel viewModel = (BulkOperationViewModel) bulkOperationTargetListActivity.getViewModel();
                    List list = viewModel.dataList;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataList");
                        throw null;
                    }
                    // Counts positions in dataList so each posted value is the removed stock's row
                    // index; selected stocks at rows 1 and 4 post 1, then 4.
                    int i2 = 0;
                    for (Object element : list) {
                        Stock stock = (Stock) element;
                        if (viewModel.isSelected(stock)) {
                            // Removal uses the list's equals, while isSelected matches by
                            // commonId.
                            viewModel.selectedStocks.remove(stock);
                            viewModel.removalEvents.setValue(i2);
                        }
                        i2++;
                    }
                }
                return unit2;
        }
    }
}
