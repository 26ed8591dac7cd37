/*
 * Computes the distinct values one variant attribute can take, given the values already picked for
 * the other attributes, and publishes them to the select view model. It runs as a Kotlin coroutine
 * body: create copies the view model, the selection list and the target item id into a fresh
 * instance and stores the incoming variant list in result. invokeSuspend then filters that list
 * and writes both allValues and displayedValues. Nothing in it suspends, so invoke runs it to
 * completion synchronously.
 */
package app.inventory.variantselect2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class VariantItemFilter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InventoryVariantSelectViewModel model;
    public final long       variantItemId;

    /**
     * Keys of the form "id-value" for the attributes already chosen. An empty list means no
     * constraint, so every variant contributes.
     */
    public final List selectedValues;
    /**
     * The variant list handed to create; invokeSuspend reads it once and casts it to a List.
     */
    public Object result;

    public VariantItemFilter(InventoryVariantSelectViewModel inventoryVariantSelectViewModel, ArrayList arrayList, long j, Continuation continuation) {
        super(2, continuation);
        this.model = inventoryVariantSelectViewModel;
        this.selectedValues = arrayList;
        this.variantItemId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VariantItemFilter variantItemFilter = new VariantItemFilter(model, (ArrayList) selectedValues, variantItemId, continuation);
        variantItemFilter.result = obj;
        return variantItemFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        // create builds a new instance for each call, so repeated invocations never share a result
        // field.
        VariantItemFilter adapter = (VariantItemFilter) create(list, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adapter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure rather than a value.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.result;
        // Distinct non-empty values in first-seen order; it stays empty when the variant list is
        // null.
        ArrayList values = new ArrayList();
        if (list != null) {
            List<InventoryVariant> inventoryVariants = list;
            long itemId = this.variantItemId;
            for (InventoryVariant inventoryVariant : inventoryVariants) {
                Object otherKeys;
                Collection<InventoryVariantItem> variantItems;
                Map<Long, InventoryVariantItem> map = inventoryVariant.getItems();
                // A variant without an item map yields no keys, so it passes the check below only
                // when nothing is selected.
                if (map == null || (variantItems = map.values()) == null) {
                    otherKeys = EmptyList.INSTANCE;
                } else {
                    ArrayList<InventoryVariantItem> otherItems = new ArrayList<>();
                    for (InventoryVariantItem item : variantItems) {
                        // Drops the target attribute itself and blank values, so the keys describe
                        // only the other, filled-in attributes.
                        if (item.getId() != itemId) {
                            String value = item.getValue();
                            if (value != null && value.length() > 0) {
                                otherItems.add(item);
                            }
                        }
                    }
                    ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(otherItems, 10));
                    for (InventoryVariantItem inventoryVariantItem : otherItems) {
                        // Item 7 with value Red becomes "7-Red". List.equals below compares
                        // element by element in order, so the selection must hold the same keys in
                        // the order this map iterates.
                        keys.add(String.format("%s-%s", Arrays.copyOf(new Object[]{new Long(inventoryVariantItem.getId()), inventoryVariantItem.getValue()}, 2)));
                    }
                    otherKeys = keys;
                }
                // Skips a variant whose other attributes differ from the selection. For example,
                // selection ["3-Red"] against keys ["3-Red", "5-L"] fails because the sizes
                // differ.
                if (!this.selectedValues.isEmpty() && !this.selectedValues.equals(otherKeys)) {
                    continue;
                }
                Map<Long, InventoryVariantItem> items = inventoryVariant.getItems();
                if (items != null) {
                    for (Map.Entry<Long, InventoryVariantItem> entry : items.entrySet()) {
                        InventoryVariantItem item = (InventoryVariantItem) entry.getValue();
                        if (item.getId() == itemId) {
                            String value = item.getValue();
                            // The contains check keeps the output distinct: two matching variants
                            // that both hold "M" add it once.
                            if (value != null && value.length() > 0 && !values.contains(item.getValue())) {
                                values.add(item.getValue());
                            }
                        }
                    }
                }
            }
        }
        InventoryVariantSelectViewModel viewModel = this.model;
        // allValues keeps the unfiltered list that the keyword search in VariantSelectCallback
        // filters from. displayedValues carries the list currently shown.
        viewModel.allValues = values;
        viewModel.displayedValues.setValue(values);
        return Unit.INSTANCE;
    }
}
