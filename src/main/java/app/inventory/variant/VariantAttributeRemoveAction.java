/*
 * Runs one of two row actions for the row at position on the variant input view model, chosen by
 * kind. Kind 0 records the position in lastRequestItemNumber, which the scan result handler later
 * reads to pick the row for a scanned code. Any other kind removes that row's attribute from the
 * current stock's list and republishes the list at currentIndex.
 */
package app.inventory.variant;

import kotlin.collections.CollectionsKt;


import app.adapter.InventoryRecyclerAdapter;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class VariantAttributeRemoveAction extends Lambda implements Function1 {
    // Selects which of the grouped actions this instance runs.
    public final int kind;
    public final InventoryRecyclerAdapter adapter;
    /**
     * One-based row number: the attribute used is list index position - 1. Position 1 means the
     * first attribute; position 0 would make get(-1) throw.
     */
    public final int position;

    public VariantAttributeRemoveAction(InventoryRecyclerAdapter inventoryRecyclerAdapter, int i, int i2) {
        super(1);
        this.kind = i2;
        this.adapter = inventoryRecyclerAdapter;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        InventoryRecyclerAdapter inventoryRecyclerAdapter = this.adapter;
        int i = this.position;
        switch (this.kind) {
            case 0:
                ((InventoryVariantInputViewModel) inventoryRecyclerAdapter.host).lastRequestItemNumber.setValue(Integer.valueOf(i));
                return unit;
            default:
                InventoryVariantInputViewModel inventoryVariantInputViewModel = (InventoryVariantInputViewModel) inventoryRecyclerAdapter.host;
                Stock stock = inventoryVariantInputViewModel.getCurrentStock();
                List<VariantAttribute> list = inventoryVariantInputViewModel.getCurrentAttributes();
                // Removal needs both a current stock and a current list; otherwise nothing changes
                // and nothing is republished.
                if (!(stock == null || list == null)) {
                    VariantAttribute attribute = list.get(i - 1);
                    List<VariantAttribute> stockCV = (List) inventoryVariantInputViewModel.attributesByStock.get(stock);
                    if (stockCV != null) {
                        // List.remove(Object) drops the first element equal to this attribute, and
                        // does nothing if the stock's list no longer holds it.
                        stockCV.remove(attribute);
                    }
                    // Republishes by position in the map's insertion order, so currentIndex 0
                    // shows the first stock's list.
                    inventoryVariantInputViewModel.attributes.setValue(CollectionsKt.elementAt(inventoryVariantInputViewModel.attributesByStock.values(), inventoryVariantInputViewModel.currentIndex));
                }
                return unit;
        }
    }
}
