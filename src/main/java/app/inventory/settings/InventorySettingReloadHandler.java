/*
 * Refreshes the inventory settings screen after an activity launched from it returns, by calling
 * loadSettings on the screen's view model and passing the screen itself. The mode field picks a
 * branch of the switch, but all three branches run the same steps. So every mode, and every result
 * code including a cancelled one, leads to the same reload, and the content of the result is never
 * read.
 */
package app.inventory.settings;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.BaseStocktakeActivity;

import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingViewModel;

public final class InventorySettingReloadHandler implements ActivityResultCallback<ActivityResult> {
    public final InventorySettingActivity activity;
    // Selects which launcher result this callback handles.
    public final int mode;

    /**
     * Holds the screen whose view model is reloaded; the mode only chooses among branches that
     * behave identically.
     */
    public InventorySettingReloadHandler(InventorySettingActivity inventorySettingActivity, int i) {
        mode = i;
        this.activity = inventorySettingActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        BaseStocktakeActivity baseStocktakeActivity = this.activity;
        switch (mode) {
            case 0:
                int i2 = InventorySettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(baseStocktakeActivity, "this$0");
                // Both checks throw a NullPointerException if the screen or the delivered result
                // is null, and they run before the reload starts.
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "<anonymous parameter 0>");
                ((InventorySettingViewModel) baseStocktakeActivity.getViewModel()).loadSettings(baseStocktakeActivity);
                return;
            case 1:
                int i3 = InventorySettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(baseStocktakeActivity, "this$0");
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "<anonymous parameter 0>");
                ((InventorySettingViewModel) baseStocktakeActivity.getViewModel()).loadSettings(baseStocktakeActivity);
                return;
            default:
                int i4 = InventorySettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(baseStocktakeActivity, "this$0");
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "<anonymous parameter 0>");
                ((InventorySettingViewModel) baseStocktakeActivity.getViewModel()).loadSettings(baseStocktakeActivity);
                return;
        }
    }
}
