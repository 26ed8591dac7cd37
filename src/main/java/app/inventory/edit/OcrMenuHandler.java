/*
 * Handles a tap on an action-sheet entry of the inventory edit screen: the entry tagged ocr starts
 * image recognition on the activity, and the sheet is closed.
 */
package app.inventory.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;

public final class OcrMenuHandler extends Lambda implements Function2 {
    public final InventoryEditActivity activity;

    public OcrMenuHandler(InventoryEditActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ActionSheet sheet = (ActionSheet) o1;
        ActionSheet.ActionMenu menu = (ActionSheet.ActionMenu) o2;
        Intrinsics.checkNotNullParameter(sheet, "sheet");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Tags are compared with Intrinsics.areEqual, so a null tag simply does not match.
        if (Intrinsics.areEqual(menu.tag, "ocr")) {
            int flag = InventoryEditActivity.DEFAULT_FLAG;
            this.activity.launchImageRecognition();
        }
        // The sheet is dismissed for every entry, not only the ocr one.
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
