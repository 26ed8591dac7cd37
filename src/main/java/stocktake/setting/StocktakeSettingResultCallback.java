/*
 * Receives results from screens that the stocktake settings activity launches. Both kinds ignore
 * the result's code and data and call loadSettings on the activity's InventoryViewModel. That call
 * reads the enabled search-field count and the list quantity-dialog flag from preferences again.
 */
package stocktake.setting;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;

import app.ui.BaseStocktakeActivity;

import com.norvirix.twics.inventorymanager.ui.stocktake.settings.StocktakeSettingActivity;

public final class StocktakeSettingResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    public final StocktakeSettingActivity activity;

    public StocktakeSettingResultCallback(StocktakeSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult value) {
        // Any result, including a cancelled one, triggers the reload, since only the null checks
        // touch the result.
        BaseStocktakeActivity baseActivity = activity;
        int kind = this.kind;
        ActivityResult result = value;
        switch (kind) {
            case 0:

                int i = StocktakeSettingActivity.$stable;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                ((InventoryViewModel) baseActivity.getViewModel()).loadSettings(baseActivity);

                return;
            default:

                int i2 = StocktakeSettingActivity.$stable;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                ((InventoryViewModel) baseActivity.getViewModel()).loadSettings(baseActivity);

                return;
        }
    }
}
