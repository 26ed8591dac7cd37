/*
 * Shared click listener whose kind, fixed at construction, decides how target is cast and what the
 * click does. Kind 0 sets the stocktake view model's isEmptyResult to TRUE. Kind 1 passes the
 * click to the search condition list screen. Kind 3 goes back through the settings screen's back
 * dispatcher. Kind 2 and any other value finish their activity. A target of the wrong type for its
 * kind fails with a ClassCastException at the cast.
 */
package app.stocktake4;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list.InventorySearchConditionListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                StocktakeWorkFragment stocktakeWorkFragment = (StocktakeWorkFragment) obj;
                Intrinsics.checkNotNullParameter(stocktakeWorkFragment, "this$0");
                StocktakeWorkViewModel stocktakeWorkViewModel = stocktakeWorkFragment.viewModel;
                if (stocktakeWorkViewModel != null) {
                    // The clicked view is used for nothing beyond this null check.
                    Intrinsics.checkNotNull(view);
                    // When a StateObserver of kind 1 receives this TRUE, it resets the value to
                    // null and shows the barcode help dialog.
                    stocktakeWorkViewModel.isEmptyResult.setValue(Boolean.TRUE);
                    return;
                }
                // Reached when the fragment's viewModel has not been assigned yet; the click then
                // throws instead of being ignored.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                int conditionListRequest = InventorySearchConditionListActivity.DEFAULT_REQUEST;
                InventorySearchConditionListActivity inventorySearchConditionListActivity = (InventorySearchConditionListActivity) obj;
                Intrinsics.checkNotNullParameter(inventorySearchConditionListActivity, "this$0");
                inventorySearchConditionListActivity.handleButtonClick();
                return;
            case 2:
                int variantAddRequest = StocktakeWorkVariantAddActivity.DEFAULT_REQUEST;
                StocktakeWorkVariantAddActivity stocktakeWorkVariantAddActivity = (StocktakeWorkVariantAddActivity) obj;
                Intrinsics.checkNotNullParameter(stocktakeWorkVariantAddActivity, "this$0");
                stocktakeWorkVariantAddActivity.finish();
                return;
            case 3:
                int settingRequest = InventorySettingActivity.DEFAULT_REQUEST;
                InventorySettingActivity inventorySettingActivity = (InventorySettingActivity) obj;
                Intrinsics.checkNotNullParameter(inventorySettingActivity, "this$0");
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling, which a direct finish would skip.
                OnBackPressedDispatcher onBackPressedDispatcher = inventorySettingActivity.getOnBackPressedDispatcher();
                onBackPressedDispatcher.onBackPressed();
                return;
            // Every kind other than 0 to 3 is treated as the variant list screen.
            default:
                StocktakeWorkVariantListActivity stocktakeWorkVariantListActivity = (StocktakeWorkVariantListActivity) obj;
                int variantListRequest = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                Intrinsics.checkNotNullParameter(stocktakeWorkVariantListActivity, "this$0");
                stocktakeWorkVariantListActivity.finish();
                return;
        }
    }
}
