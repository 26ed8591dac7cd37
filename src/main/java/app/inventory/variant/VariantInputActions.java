/*
 * Groups the variant input screen's reactions to view model events, chosen by kind. Kind 0 shows a
 * new attribute list. Kind 1 requests scan permission. Kind 2 opens the variant selection screen,
 * and kind 3 handles a clear request. The last two kinds validate the input: kind 4 finishes
 * directly, while the default kind first pages through the stocks. Paging and the next button both
 * compare currentIndex with the size of attributesByStock, so the two stay consistent.
 */
package app.inventory.variant;

import Hb.p_2;

import V2.U_2;

import activityresult.ActivityResultLauncher;

import app.adapter.InventoryRecyclerAdapter;
import app.databinding.ToolbarRecyclerBinding2;
import app.device.AppUtils;

import android.content.Intent;
import android.view.View;

import collections.EmptyList;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity;

import functions.Function1;

import internal.Lambda;

import inventorymanager.ui.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Triple;
import kotlin.Unit;

import tasks.IndexedRunnable;

public final class VariantInputActions extends Lambda implements Function1 {
    // Selects which of the grouped actions this instance runs.
    public final int kind;
    public final InventoryVariantInputActivity activity;

    public VariantInputActions(InventoryVariantInputActivity inventoryVariantInputActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = inventoryVariantInputActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Stock stock;
        Unit unit = Unit.a;
        InventoryVariantInputActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                List<VariantAttribute> list = (List) obj;
                InventoryRecyclerAdapter inventoryRecyclerAdapter = activity.adapter;
                inventoryRecyclerAdapter.items = list;
                U_2 adapter = activity.adapter;
                adapter.d();
                ToolbarRecyclerBinding2 binding = activity.binding;
                View nextButton = binding.nextButton;
                InventoryVariantInputViewModel model = (InventoryVariantInputViewModel) activity.getViewModel();
                // 0 is View.VISIBLE and 8 is View.GONE. With 3 stocks, indexes 0 and 1 show the
                // next button, and index 2 hides it.
                nextButton.setVisibility(model.currentIndex < model.attributesByStock.size() - 1 ? 0 : 8);
                return unit;
            }
            case 1: {
                Integer num = (Integer) obj;
                // The Integer row number is not used here. A request is made only when the device
                // can scan and the permission is still missing.
                if (AppUtils.canScanCode(activity) && !ActivityUtils.hasScanCodePermission(activity)) {
                    ActivityResultLauncher scanCodePermissionLauncher = activity.scanCodePermissionLauncher;
                    ActivityUtils.requestScanCodePermission(activity, activity.scanCodeLauncher, scanCodePermissionLauncher);
                }
                return unit;
            }
            case 2: {
                Triple it = (Triple) obj;
                // W is read as the one-based row number, X as the title for the selection screen,
                // and Y as the variant item id.
                int intValue = ((Number) it.W).intValue();
                String str = (String) it.X;
                long longValue = ((Number) it.Y).longValue();
                List<VariantAttribute> list = ((InventoryVariantInputViewModel) activity.getViewModel()).getCurrentAttributes();
                VariantAttribute variantAttribute = null;
                if (list != null) {
                    // Row numbers are one-based, so row 1 reads index 0; a null current list skips
                    // the launch.
                    variantAttribute = list.get(intValue - 1);
                }
                if (variantAttribute != null && (stock = ((InventoryVariantInputViewModel) activity.getViewModel()).getCurrentStock()) != null) {
                    long inventoryId = stock.getInventoryId();
                    Map<Long, VariantAttributeItem> items = variantAttribute.getItems();
                    // The extra always holds a list: a copy of the item values, or an empty list
                    // when the attribute has no item map.
                    ArrayList params = new ArrayList(items != null ? items.values() : EmptyList.W);
                    Intent intent = new Intent(activity, InventoryVariantSelectActivity.class);
                    intent.putExtra("EXTRA_TITLE", str);
                    intent.putExtra("EXTRA_INVENTORY_ID", inventoryId);
                    intent.putExtra("EXTRA_INVENTORY_VARIANT_ITEM_ID", longValue);
                    intent.putParcelableArrayListExtra("EXTRA_VARIANT_ATTRIBUTE_ITEMS", params);
                    activity.variantSelectLauncher.a(intent);
                }
                return unit;
            }
            case 3: {
                Boolean needClear = (Boolean) obj;
                ((InventoryVariantInputViewModel) activity.getViewModel()).clearRequest.k(null);
                if (needClear.booleanValue()) {
                    // A new single-thread executor runs the clearing task off the calling thread.
                    // shutdown only refuses new tasks, so the one already queued still runs.
                    ExecutorService clearExecutor = Executors.newSingleThreadExecutor();
                    clearExecutor.execute(new IndexedRunnable(activity, 11));
                    clearExecutor.shutdown();
                }
                return unit;
            }
            case 4: {
                // Checks run in order: invalid input shows a message, then a needed confirmation
                // is shown, and only otherwise does input finish.
                if (!((InventoryVariantInputViewModel) activity.getViewModel()).isValid()) {
                    InventoryVariantInputActivity.showInvalidMessage(activity);
                } else if (((InventoryVariantInputViewModel) activity.getViewModel()).needsConfirmation()) {
                    InventoryVariantInputActivity.showConfirmation(activity);
                } else {
                    InventoryVariantInputActivity.finishInput(activity);
                }
                return unit;
            }
            default: {
                if (!((InventoryVariantInputViewModel) activity.getViewModel()).isValid()) {
                    InventoryVariantInputActivity.showInvalidMessage(activity);
                } else if (((InventoryVariantInputViewModel) activity.getViewModel()).needsConfirmation()) {
                    InventoryVariantInputActivity.showConfirmation(activity);
                } else {
                    InventoryVariantInputViewModel model = (InventoryVariantInputViewModel) activity.getViewModel();
                    // Before the last stock, this pages to the next stock instead of finishing.
                    // With 3 stocks, index 0 moves to 1 and index 1 moves to 2; only at index 2
                    // does input finish.
                    if (model.currentIndex < model.attributesByStock.size() - 1) {
                        InventoryVariantInputViewModel pagingModel = (InventoryVariantInputViewModel) activity.getViewModel();
                        if (pagingModel.currentIndex < pagingModel.attributesByStock.size() - 1) {
                            pagingModel.currentIndex++;
                            // Publishes the list of the stock at the new index, taken from the
                            // map's values in insertion order.
                            pagingModel.attributes.k(p_2.o0(pagingModel.attributesByStock.values(), pagingModel.currentIndex));
                        }
                    } else {
                        InventoryVariantInputActivity.finishInput(activity);
                    }
                }
                return unit;
            }
        }
    }
}
