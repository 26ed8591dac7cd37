/*
 * Handles a tap in a home-screen action sheet by its menu tag, opens the matching inventory entry
 * screen, then dismisses the sheet. The scan and ocr choices first pass a plan check on the
 * activity's view model and open nothing if it fails. Manual opens the edit screen with no check.
 * Any other tag only dismisses the sheet.
 */
package app.home;

import android.content.Intent;

import app.binding.AccountFeature;

import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class HomeMenuActionHandler extends Lambda implements Function2 {

    public final HomeActivity activity;

    public HomeMenuActionHandler(HomeActivity activity) {
        // super(2) declares this as a two-argument function.
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Intrinsics.checkNotNullParameter(p1, "sheet");
        Intrinsics.checkNotNullParameter(p2, "menu");

        ActionSheet actionSheet = (ActionSheet) p1;
        // The tag must be non-null: switching on a null String throws NullPointerException, and
        // the sheet stays open.
        String tag = ((ActionSheet.ActionMenu) p2).tag;

        HomeActivity activity = this.activity;
        switch (tag) {
            case "scan": {
                int i = HomeActivity.NO_FLAGS;
                if (HomeViewModel.handlePlanCheck(
                        (HomeViewModel) activity.getViewModel(),
                        true,
                        AccountFeature.ConsecutiveRegistration,
                        AccountFeature.ConsecutiveRegistration
                )) {
                    // Goes through the same inventoryEditLauncher as the ocr case.
                    Intent intent = new Intent(activity, ConsecutiveRegistrationScanActivity.class);
                    activity.inventoryEditLauncher.launch(intent);
                }
                break;
            }
            case "ocr": {
                int i = HomeActivity.NO_FLAGS;
                if (HomeViewModel.handlePlanCheck(
                        (HomeViewModel) activity.getViewModel(),
                        true,
                        AccountFeature.ImageRecognition,
                        AccountFeature.ImageRecognition
                )) {
                    Intent intent = new Intent(activity, InventoryEditActivity.class);
                    // Opens the editor on a new Stock made from the activity, with
                    // EXTRA_LAUNCH_OCR set to true.
                    intent.putExtra("EXTRA_STOCK", Stock.create(activity));
                    intent.putExtra("EXTRA_LAUNCH_OCR", true);
                    activity.inventoryEditLauncher.launch(intent);
                }
                break;
            }
            case "manual":
                // The manual entry has no plan check here.
                HomeActivity.startInventoryEdit(activity);
                break;
            default:
                break;
        }
        // Runs for every non-null tag, including unknown tags and failed plan checks.
        actionSheet.dismiss();
        return Unit.INSTANCE;
    }
}
