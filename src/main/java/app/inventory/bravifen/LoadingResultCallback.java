/*
 * Handles results from screens started by the list-loading activity and feeds any returned stock
 * list into that activity's view model. The mode given at construction picks the handling. Mode 0
 * replaces the list and clears the adapter's row selection. Any other mode closes the activity, or
 * restores a list carried by a cancelled result. Both paths read the same
 * "RESULT_LOADING_STOCK_LIST" extra and accept it only when it is an ArrayList.
 */
package app.inventory.bravifen;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingResultCallback implements ActivityResultCallback {
    /**
     * Chosen by whoever registers this callback; 0 selects the replace branch, and every other
     * value shares the default branch.
     */
    public final int mode;
    public final ListLoadingActivity activity;

    public LoadingResultCallback(ListLoadingActivity listLoadingActivity, int mode) {
        this.mode = mode;
        this.activity = listLoadingActivity;
    }

    // Mode 0 replaces the list on RESULT_OK; otherwise RESULT_OK closes the screen
    // and a cancelled result carrying a list fills it.
    @Override
    public final void onActivityResult(Object obj) {
        ArrayList arrayList;
        Serializable serializableExtra;
        int isList = 0;
        ListLoadingActivity listLoadingActivity = this.activity;
        int currentMode = this.mode;
        // The callback is registered for ActivityResult values, so the untyped argument is cast
        // straight to that type.
        ActivityResult result = (ActivityResult) obj;
        switch (currentMode) {
            case 0:
                int flags = ListLoadingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(listLoadingActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK; any other result code in mode 0 leaves the list and
                // selection untouched.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        serializableExtra = intent.getSerializableExtra("RESULT_LOADING_STOCK_LIST");
                    } else {
                        serializableExtra = null;
                    }
                    // A missing intent, a missing extra or an extra of another type all end as
                    // null here, and the next step turns that into an empty list.
                    arrayList = serializableExtra instanceof ArrayList ? (ArrayList) serializableExtra : null;
                    // Substituting an empty list means a successful result without data still
                    // clears the screen instead of keeping the old rows.
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    ((ListLoadingViewModel) listLoadingActivity.getViewModel()).stockList.setValue(arrayList);
                    ((ListLoadingViewModel) listLoadingActivity.getViewModel()).resetTotals();
                    // The selection reset runs after the list is replaced, so the old index never
                    // points into the new data.
                    LoadingStockAdapter loadingStockAdapter = (LoadingStockAdapter) listLoadingActivity.getStockAdapter();
                    int selectedPosition = loadingStockAdapter.selectedPosition;
                    // The previously selected row is redrawn so its highlight is removed; -1 means
                    // nothing was selected, so there is nothing to redraw.
                    if (selectedPosition != -1) {
                        loadingStockAdapter.notifyItemChanged(selectedPosition);
                    }
                    // Both indices return to -1, the adapter's "no selection" marker, so the next
                    // tap starts a fresh selection.
                    loadingStockAdapter.selectedPosition = -1;
                    loadingStockAdapter.previousPosition = -1;
                    return;
                }
                return;
            default:
                int defaultFlags = ListLoadingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(listLoadingActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                int resultCode = result.getResultCode();
                // Outside mode 0, RESULT_OK skips this block and closes the activity further
                // below.
                if (resultCode != -1) {
                    // 0 is Activity.RESULT_CANCELED; result codes other than -1 and 0 are ignored.
                    if (resultCode == 0) {
                        Intent intent2 = result.getData();
                        if (intent2 != null) {
                            serializableExtra = intent2.getSerializableExtra("RESULT_LOADING_STOCK_LIST");
                        } else {
                            serializableExtra = null;
                        }
                        if (serializableExtra instanceof ArrayList) {
                            isList = 1;
                        }
                        // Anything that is not an ArrayList is dropped, so the cast on the next
                        // line cannot fail.
                        if (isList == 0) {
                            serializableExtra = null;
                        }
                        ArrayList arrayList2 = (ArrayList) serializableExtra;
                        // A cancelled result with no usable list closes the screen instead of
                        // showing an empty one.
                        if (arrayList2 == null) {
                            listLoadingActivity.finish();
                            return;
                        }
                        ((ListLoadingViewModel) listLoadingActivity.getViewModel()).stockList.setValue(arrayList2);
                        // The intent is kept on the activity together with the restored list.
                        listLoadingActivity.savedIntent = intent2;
                        return;
                    }
                    return;
                }
                // An OK result in the default mode ends the loading screen without touching the
                // list.
                listLoadingActivity.finish();
                return;
        }
    }
}
