/*
 * Handles a tap in the inventory move screen's action sheet. For the menu tagged scan_filter, it
 * starts barcode scan search through the activity's pickLauncher and marks the intent as coming
 * from inventory move. Whatever menu was tapped, it then dismisses the sheet.
 */
package inventory.move;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;

public final class InventoryMoveMenuHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final InventoryMoveActivity activity;

    public InventoryMoveMenuHandler(InventoryMoveActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object sheetValue, Object menuValue) {
        ActionSheet sheet = (ActionSheet) sheetValue;
        ActionSheet.ActionMenu menu = (ActionSheet.ActionMenu) menuValue;
        Intrinsics.checkNotNullParameter(sheet, "sheet");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // areEqual is null-safe, so a menu with no tag or any other tag only closes the sheet.
        if (Intrinsics.areEqual(menu.tag, "scan_filter")) {
            int i = ScanSearchBarcodeActivity.$stable;
            InventoryMoveActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, ScanSearchBarcodeActivity.class);
            intent.putExtra("EXTRA_FROM_INVENTORY_MOVE", true);
            // Because the intent goes through pickLauncher, the scan screen's result arrives at
            // that launcher's callback on the activity.
            activity.pickLauncher.launch(intent);
        }
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
