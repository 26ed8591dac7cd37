/*
 * Handles a tap on the share-or-register action sheet for the selected order-point stocks,
 * choosing a branch by the tapped menu's tag. The share tag sends the stocks' titles as plain text
 * through a system chooser. The register tag opens BraviFenListActivity with one LoadingStock per
 * stock, each carrying a suggested quantity. Any other tag does nothing except close the sheet.
 */
package app.inventory.orderpoint;

import kotlin.collections.CollectionsKt;




import android.content.Intent;

import app.binding.AccountManager;

import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListActivity;

import guide.GuideHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderPointShareSheetHandler extends Lambda implements Function2 {

    public final InventoryOrderPointListActivity activity;
    /**
     * Captured when the sheet is built and read on each tap; it is not refreshed from the view
     * model.
     */
    public final List stocks;

    public OrderPointShareSheetHandler(final InventoryOrderPointListActivity activity, final List stocks) {
        super(2);
        this.activity = activity;
        this.stocks = stocks;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ActionSheet sheet = (ActionSheet)o;
        final ActionSheet.ActionMenu actionMenu = (ActionSheet.ActionMenu)o2;
        Intrinsics.checkNotNullParameter((Object)sheet, "sheet");
        Intrinsics.checkNotNullParameter((Object)actionMenu, "menu");
        final String menuId = actionMenu.tag;
        final boolean isShare = Intrinsics.areEqual((Object)menuId, (Object)"share_purchase_data");
        final InventoryOrderPointListActivity activity = this.activity;
        final List stocks = this.stocks;
        if (isShare) {
            activity.trackEventWithParams("発注点切れ一覧", "SNSやメールで連絡", null);
            final int noFlag = InventoryOrderPointListActivity.NO_FLAG;
            final ArrayList titles = new ArrayList<>();
            // Stocks without a title are skipped, and if none has a title, no share intent is
            // started.
            for (final Stock stock : (List<Stock>)stocks) {
                final String title = stock.getTitle();
                if (title != null) {
                    titles.add(String.format("%s", Arrays.copyOf(new Object[] { title }, 1)));
                }
            }
            if (!titles.isEmpty()) {
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Titles are joined one per line with no prefix, postfix or limit; for example,
                // titles Milk and Eggs are shared as two lines.
                intent.putExtra("android.intent.extra.TEXT", CollectionsKt.joinToString(titles, "\n", "", "", -1, "...", null));
                intent.setType("text/plain");
                activity.startActivity(Intent.createChooser(intent, null));
            }
        }
        else if (Intrinsics.areEqual((Object)menuId, (Object)"register_purchase_data")) {
            activity.trackEventWithParams("発注点切れ一覧", "入庫予定データを登録", null);
            final int noFlag = InventoryOrderPointListActivity.NO_FLAG;
            final Intent intent = new Intent(activity, BraviFenListActivity.class);
            intent.addFlags(67108864);
            intent.putExtra("ARG_IS_LOADING", true);
            intent.putExtra("ARG_IS_VISIBLE_CONFIRM_BUTTON", true);
            final Iterable iterable = (Iterable)stocks;
            final int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            // Sized up front from the list's size, or 10 if the iterable is not a collection.
            final ArrayList loadingStocks = new ArrayList<>(size);
            for (final Stock stock : (Iterable<Stock>)iterable) {
                final InventoryOrderPointListViewModel viewModel = (InventoryOrderPointListViewModel) activity.getViewModel();
                Intrinsics.checkNotNullParameter((Object)stock, "stock");
                // Zero is both the default suggestion and the fallback for a missing optimal level
                // or quantity.
                BigDecimal quantity = BigDecimal.ZERO;
                final AccountManager accountManager = viewModel.accountManager;
                // Suggested quantity tops the stock up to its optimal level, never below zero.
                if (GuideHelper.isOptimalInventoryLevelEnabled(activity, accountManager) && stock.getOptimalInventoryLevel() != null) {
                    BigDecimal shortage;
                    // Depending on the guide helper's check, the shortage subtracts either the
                    // logical quantity or the plain quantity from the optimal level.
                    if (GuideHelper.usesLogicalQuantity(activity, accountManager)) {
                        BigDecimal optimalInventoryLevel = stock.getOptimalInventoryLevel();
                        if (optimalInventoryLevel == null) {
                            optimalInventoryLevel = quantity;
                        }
                        BigDecimal logicalQuantity = stock.getLogicalQuantity();
                        if (logicalQuantity == null) {
                            logicalQuantity = quantity;
                        }
                        shortage = optimalInventoryLevel.subtract(logicalQuantity);
                    }
                    else {
                        BigDecimal optimalInventoryLevel = stock.getOptimalInventoryLevel();
                        if (optimalInventoryLevel == null) {
                            optimalInventoryLevel = quantity;
                        }
                        BigDecimal currentQuantity = stock.getQuantity();
                        if (currentQuantity == null) {
                            currentQuantity = quantity;
                        }
                        shortage = optimalInventoryLevel.subtract(currentQuantity);
                    }
                    // A negative shortage keeps the zero default. For example, optimal 10 with 4
                    // on hand suggests 6, while optimal 10 with 12 on hand suggests 0.
                    if (shortage.compareTo(quantity) >= 0) {
                        quantity = shortage;
                    }
                }
                Intrinsics.checkNotNull((Object)quantity);
                loadingStocks.add(new LoadingStock(stock, quantity));
            }
            // The list goes in as a new ArrayList extra, and the launch goes through
            // braviFenLauncher, so that screen's result is delivered to the launcher's callback.
            intent.putExtra("ARG_LOADING_STOCK_LIST", new ArrayList(loadingStocks));
            activity.braviFenLauncher.launch(intent);
        }
        // Runs for unknown tags too, so a tap on any menu closes the sheet.
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
