/*
 * Kotlin callback used by GalviDorListActivity in two roles. With classId 0 it puts a loaded list
 * into the activity's adapter, redraws it and clears the view model's isLoading. Otherwise it
 * opens GalviDorEditActivity for the tapped item through the activity's stockLauncher. Both roles
 * return Unit.
 */
package galvidor.list;

import android.content.Intent;
import app.adapter.InventoryRecyclerAdapter;
import com.norvirix.twics.inventorymanager.model.GalviDor;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.edit.GalviDorEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * classId 0 receives a loaded history list, and any other classId receives a tapped
 * GalviDor.
 */
public final class GalviDorListHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final GalviDorListActivity activity;
    public final int classId;
    public GalviDorListHandler(GalviDorListActivity activity, int i) {
        super(1);
        this.classId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                List list = (List) it;
                InventoryRecyclerAdapter adapter1 = this.activity.adapter;
                // The adapter must be assigned before the first list arrives; otherwise a Kotlin
                // uninitialized-property exception is thrown.
                if (adapter1 != null) {
                    Intrinsics.checkNotNull(list);
                    // The items reference is replaced whole, so notifyDataSetChanged redraws every
                    // row.
                    adapter1.items = list;
                    adapter1.notifyDataSetChanged();
                    GalviDorListViewModel viewModel = (GalviDorListViewModel) this.activity.getViewModel();
                    // Clearing isLoading also clears onProgress, which is the same LiveData.
                    viewModel.isLoading.setValue(Boolean.FALSE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                return unit;
            }
            default: {
                GalviDor galviDor = (GalviDor) it;
                // A null item is ignored and nothing is launched.
                if (galviDor != null) {
                    GalviDorListActivity listActivity;
                    listActivity = this.activity;
                    listActivity.getClass();
                    int defaultCode = GalviDorListActivity.DEFAULT_CODE;
                    Intent intent = new Intent(activity, GalviDorEditActivity.class);
                    // If an edit activity is already in the task, the activities above it are
                    // cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("EXTRA_INVENTORY_HISTORY", galviDor);
                    // Going through the launcher returns the edit screen's result to the
                    // activity's registered callback.
                    listActivity.stockLauncher.launch(intent);
                }
                return unit;
            }
        }
    }
}
