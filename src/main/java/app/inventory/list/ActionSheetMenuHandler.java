/*
 * Handles a tap on one entry of a stock's action sheet according to the menu's tag. It can open
 * the quantity dialog, open the stock detail screen for viewing or editing, or open a link URL
 * carried in the menu's subtitle. The handler is built per stock, together with the list activity
 * that shows the sheet, and after any branch it closes the sheet and returns Unit.
 */
package app.inventory.list;

import androidx.fragment.app.FragmentManager;

import dialog.ConfirmDialogBuilder;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.net.Uri;

import inventorymanager.ui.util.ActivityUtils;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;

import kotlin.text.StringsKt;

/**
 * Two-argument Kotlin lambda that receives the ActionSheet and then the tapped ActionMenu.
 */
public final class ActionSheetMenuHandler extends Lambda implements Function2 {


    public final InventoryListActivity activity;

    public final Stock stock;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The raw arguments are cast to ActionSheet and ActionMenu, so other types throw
        // ClassCastException, and a null for either makes the Intrinsics checks below throw.
        ActionSheet actionSheet = (ActionSheet) obj;
        ActionSheet.ActionMenu actionMenu = (ActionSheet.ActionMenu) obj2;
        Intrinsics.checkNotNullParameter(actionSheet, "sheet");
        Intrinsics.checkNotNullParameter(actionMenu, "menu");
        InventoryListActivity inventoryListActivity = this.activity;
        Stock stock2 = this.stock;
        // The three fixed entries are matched by exact tag; any other tag that does not start with
        // "link" falls through and only dismisses the sheet.
        String str = actionMenu.tag;
        if (Intrinsics.areEqual(str, "input_quantity")) {
            int i2 = InventoryListActivity.REQUEST_CODE;
            inventoryListActivity.showQuantityDialog(stock2);
        } else if (Intrinsics.areEqual(str, "show")) {
            int i3 = InventoryListActivity.REQUEST_CODE;
            inventoryListActivity.getClass();
            Intent intent = new Intent(inventoryListActivity, InventoryShowActivity.class);
            intent.addFlags(67108864);
            intent.putExtra("EXTRA_STOCK", stock2);
            inventoryListActivity.showLauncher.launch(intent);
        } else if (Intrinsics.areEqual(str, "edit")) {
            int i4 = InventoryListActivity.REQUEST_CODE;
            inventoryListActivity.getClass();
            // In read-only mode the edit screen is never launched, and the user only sees the
            // read-only message.
            if (ActivityUtils.isReadOnly(inventoryListActivity)) {
                ActivityUtils.showReadOnlyMessage(inventoryListActivity);
            } else {
                Intent intent2 = new Intent(inventoryListActivity, InventoryShowActivity.class);
                intent2.addFlags(67108864);
                intent2.putExtra("EXTRA_STOCK", stock2);
                // The edit intent matches the show intent except that EXTRA_EDIT is set to true.
                intent2.putExtra("EXTRA_EDIT", true);
                inventoryListActivity.showLauncher.launch(intent2);
            }
        } else if (StringsKt.startsWith(str, "link", false)) {
            int i5 = InventoryListActivity.REQUEST_CODE;
            String str2 = actionMenu.getSubTitle();
            // A link entry without a subtitle has no URL, so nothing opens.
            if (str2 == null) {
                inventoryListActivity.getClass();
            } else {
                InventoryListViewModel inventoryListViewModel = (InventoryListViewModel) inventoryListActivity.getViewModel();
                InventoryManagerApplication inventoryManagerApplication = InventoryManagerApplication.instance;
                // The event is logged before the URL is opened, so it is recorded even when
                // opening fails.
                inventoryManagerApplication.logGeneralEvent("在庫一覧メニュータップ", "リンクタイプ追加項目");
                try {
                    Uri parse = Uri.parse(str2);
                    inventoryListActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                } catch (Exception e) {
                    ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(1);
                    FragmentManager supportFragmentManager = inventoryListActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    String string = inventoryListActivity.getString(R.string.confirm_dialog_form_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = inventoryListActivity.getString(R.string.confirm_dialog_form_btn_close);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ConfirmDialogBuilder.show(confirmDialogBuilder, supportFragmentManager, "InventoryListActivity", 0, string, inventoryListActivity.getString(R.string.confirm_dialog_form_message), null, string2, null, null, 65444);
                }
            }
        }
        actionSheet.dismiss();
        return Unit.INSTANCE;
    }

    public ActionSheetMenuHandler(InventoryListActivity inventoryListActivity, Stock stock2) {
        // Lambda arity 2 matches Function2.
        super(2);
        this.activity = inventoryListActivity;
        this.stock = stock2;
    }
}
