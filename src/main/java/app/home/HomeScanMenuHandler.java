/*
 * Handles a tap in a home-screen action sheet for scan features. The scan tag opens the custom
 * scan screen and the list tag opens the bulk operation list. Each choice records a tracking
 * event, then opens its screen only if the plan check for CustomScan and Batch passes. The sheet
 * is dismissed in every case.
 */
package app.home;

import android.content.Intent;

import app.binding.AccountFeature;

import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class HomeScanMenuHandler extends Lambda implements Function2 {

    public final HomeActivity activity;

    public HomeScanMenuHandler(HomeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Intrinsics.checkNotNullParameter(p1, "sheet");
        Intrinsics.checkNotNullParameter(p2, "menu");

        ActionSheet actionSheet = (ActionSheet) p1;
        String tag = ((ActionSheet.ActionMenu) p2).tag;

        HomeActivity activity = this.activity;
        // areEqual accepts a null tag, which matches neither branch and only dismisses the sheet.
        if (Intrinsics.areEqual(tag, "scan")) {
            int i = HomeActivity.NO_FLAGS;
            // Logged before the plan check, so a tap is tracked even when the screen does not
            // open.
            activity.trackEventWithParams("ホーム", "カスタムスキャン", null);
            if (HomeViewModel.handlePlanCheck(
                    (HomeViewModel) activity.getViewModel(),
                    true,
                    AccountFeature.CustomScan,
                    AccountFeature.Batch
            )) {
                Intent intent = new Intent(activity, CustomScanActivity.class);
                // CLEAR_TOP brings an existing instance of the screen in the task to the front and
                // removes the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        } else if (Intrinsics.areEqual(tag, "list")) {
            int i = HomeActivity.NO_FLAGS;
            activity.trackEventWithParams("ホーム", "一括操作一覧", null);
            // Uses the same check arguments as the scan branch, so both entries are gated the same
            // way.
            if (HomeViewModel.handlePlanCheck(
                    (HomeViewModel) activity.getViewModel(),
                    true,
                    AccountFeature.CustomScan,
                    AccountFeature.Batch
            )) {
                Intent intent = new Intent(activity, BulkOperationListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
        actionSheet.dismiss();
        return Unit.INSTANCE;
    }
}
