/*
 * Receives results from the settings screens that the condition editor launches. On an OK result
 * with data, one string extra is read, written into the view model's value, and the adapter is
 * told to redraw. The type given to the constructor picks which extra key is read. A null result,
 * any other result code or missing data leaves the value untouched.
 */
package searchcondition;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import recycler.BaseAdapter2;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int type;
    public final InventorySearchConditionEditActivity activity;

    public SearchResultCallback(InventorySearchConditionEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // 0: result of the place setting screen; any other value: result of the category setting screen
    @Override
    public final void onActivityResult(ActivityResult object) {
        String stringExtra;

        switch (type) {
            default: {
                InventorySearchConditionEditActivity activity = this.activity;
                ActivityResult result = (ActivityResult) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result != null) {
                    // -1 is Activity.RESULT_OK; every other code is ignored.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            // getStringExtra gives null when the extra is absent, and that null
                            // still replaces the current value.
                            stringExtra = data.getStringExtra(
                                    "EXTRA_CATEGORY_SETTING_ONE_CATEGORY_SELECTED");
                            ((InventorySearchConditionEditViewModel) activity.getViewModel()).value.setValue(
                                    stringExtra);
                            SearchConditionEditAdapter adapter
                                    = activity.adapter;
                            // Rows rebind against the new value; an adapter that was never
                            // assigned makes this throw UninitializedPropertyAccessException
                            // instead.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }

                    }

                }

                return;
            }

            case 0:
                InventorySearchConditionEditActivity activity = this.activity;
                ActivityResult result = (ActivityResult) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result != null) {
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The place screen returns its choice under its own fixed key, handled
                            // otherwise like the category result.
                            stringExtra = data.getStringExtra(
                                    "com.norvirix.twics.inventorymanager.ui.inventories.settings.place.placeSettingActivity");
                            ((InventorySearchConditionEditViewModel) activity.getViewModel()).value.setValue(stringExtra);
                            SearchConditionEditAdapter adapter
                                    = activity.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                }
        }
    }
}
