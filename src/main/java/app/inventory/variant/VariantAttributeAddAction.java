/*
 * Runs one of two row actions on the variant input view model, chosen by kind. Kind 0 only raises
 * clearRequest. Any other kind appends a blank attribute, modelled on the first attribute of the
 * current list, to the current stock's list in attributesByStock. It then republishes the list
 * found at currentIndex.
 */
package app.inventory.variant;

import kotlin.collections.CollectionsKt;


import app.adapter.InventoryRecyclerAdapter;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class VariantAttributeAddAction extends Lambda implements Function1 {
    // Selects which of the grouped actions this instance runs.
    public final int kind;
    public final InventoryRecyclerAdapter adapter;

    public VariantAttributeAddAction(InventoryRecyclerAdapter inventoryRecyclerAdapter, int i) {
        super(1);
        this.kind = i;
        this.adapter = inventoryRecyclerAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        InventoryRecyclerAdapter inventoryRecyclerAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                ((InventoryVariantInputViewModel) inventoryRecyclerAdapter.host).clearRequest.setValue(Boolean.TRUE);
                return unit;
            default:
                // Adding needs both a current stock and a current attribute list; if either is
                // null nothing changes and nothing is republished.
                InventoryVariantInputViewModel inventoryVariantInputViewModel = (InventoryVariantInputViewModel) inventoryRecyclerAdapter.host;
                Stock stock = inventoryVariantInputViewModel.getCurrentStock();
                List<VariantAttribute> list = inventoryVariantInputViewModel.getCurrentAttributes();
                if (!(stock == null || list == null)) {
                    // The first attribute is the template; CollectionsKt.first throws
                    // NoSuchElementException when the list is empty.
                    VariantAttribute attributeMaster = CollectionsKt.first(list);
                    Map map = new LinkedHashMap();
                    Map<Long, VariantAttributeItem> items = attributeMaster.getItems();
                    if (items != null) {
                        for (Map.Entry<Long, VariantAttributeItem> entry : items.entrySet()) {
                            // Each copied item keeps the template's id, label and form type but
                            // starts with an empty value. The LinkedHashMap keeps the template's
                            // key order.
                            map.put(entry.getKey(), new VariantAttributeItem(entry.getValue().getId(), "", entry.getValue().getLabel(), entry.getValue().getFormType()));
                        }
                    }
                    // Type, inventory ids, total quantity and unit fields come from the template.
                    // Both BigDecimal amounts start at zero, and the first and seventh arguments
                    // are null.
                    VariantAttribute attribute = new VariantAttribute(null, attributeMaster.getVariantAttributeType(), attributeMaster.getInventoryCommonId(), attributeMaster.getInventoryId(), attributeMaster.getTotalQuantity(), BigDecimal.ZERO, null, BigDecimal.ZERO, attributeMaster.getUnit(), attributeMaster.getUnitSnapshot(), map, true);
                    List<VariantAttribute> stockCV = (List) inventoryVariantInputViewModel.attributesByStock.get(stock);
                    // When the stock has no list in the map, the new attribute is dropped, yet
                    // attributes is still republished below.
                    if (stockCV != null) {
                        stockCV.add(attribute);
                    }
                    // Picks the list by position in insertion order: currentIndex 1 gives the
                    // second stock's list, and elementAt throws if the index is past the end.
                    inventoryVariantInputViewModel.attributes.setValue(CollectionsKt.elementAt(inventoryVariantInputViewModel.attributesByStock.values(), inventoryVariantInputViewModel.currentIndex));
                }
                return unit;
        }
    }
}
