/*
 * Applies a chosen variant to the move screen once it is confirmed to be in the current variant
 * list. The lambda is invoked with the selected InventoryVariant, and create stores it on a fresh
 * instance. invokeSuspend scans the current value of variantList for an entry with the same id.
 * Only when one is found does it write validationErrors, destinationQuantity and originalItems.
 * All three values come from the selected variant, not from the matched entry, which serves only
 * as a presence check.
 */
package app.inventory.moveinput;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 選択されたバリエーションと id が一致するものを [MoveVariantInputViewModel.variantList] から探す。
 *
 * - 見つかった場合、選択されたバリエーションの明細リストと数量を ViewModel に反映する
 * - 数量が無い場合は 0 を流し込む
 */
public final class SelectVariantJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoveVariantInputViewModel viewModel;

    /**
     * The selected variant as handed to invoke, which casts it to InventoryVariant; null is
     * allowed and makes the search below find nothing.
     */
    public Object variant;

    public SelectVariantJob(MoveVariantInputViewModel pViewModel, Continuation pContinuation){super(2,pContinuation);viewModel =pViewModel;}

    @Override
    public final Continuation create(Object pVariant, Continuation pContinuation) {
        SelectVariantJob handle = new SelectVariantJob(viewModel, pContinuation);
        handle.variant = pVariant;
        return handle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectVariantJob) create((InventoryVariant) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object pSuspendingJobResultUiModel) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(pSuspendingJobResultUiModel);
        InventoryVariant selected = (InventoryVariant) variant;
        MoveVariantInputViewModel model = viewModel;
        List list = (List) model.variantList.getValue();
        InventoryVariant destination = null;
        if (list != null) {
            Iterator iterator = list.iterator();

            // The outer loop runs once. The inner loop leaves element as the first id match, or
            // null when the iterator runs out, which includes every case where selected is null.
            while (true) {
                Object element;
                while (true) {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }

                    element = iterator.next();
                    if (selected != null) {
                        InventoryVariant candidate = (InventoryVariant) element;
                        if (candidate.getId() == selected.getId()) {
                            break;
                        }
                    }
                }

                destination = ((InventoryVariant) element);
                break;
            }
        }

        // Nothing is written when the list is null, empty or holds no match, so the earlier values
        // stay.
        if (destination != null) {
            Map<Long, InventoryVariantItem> itemMap;
            Collection<InventoryVariantItem> values;
            List itemList;
            if (selected != null && (itemMap = selected.getItems()) != null && (values = itemMap.values()) != null) {
                itemList = CollectionsKt.toList((Iterable) values);
            } else {
                itemList = null;
            }
            model.validationErrors.setValue(itemList);
            // A missing quantity becomes zero. For example, a selected variant with id 7 is found
            // among ids 3 and 7 and has a null quantity and two items. It yields two two-element
            // item lists and a destination quantity of 0.
            model.destinationQuantity.setValue((selected != null ? selected.getQuantity() : null) != null ? selected.getQuantity() : BigDecimal.ZERO);
            MutableLiveData liveData = model.originalItems;
            List originalList = null;
            // Holds the same values as the list above, rebuilt by a separate toList call; it stays
            // null when selected or its item map is null.
            if (selected != null) {
                Map<Long, InventoryVariantItem> originalMap = selected.getItems();
                if (originalMap != null) {
                    Collection<InventoryVariantItem> originalValues = originalMap.values();
                    if (originalValues != null) {
                        originalList = CollectionsKt.toList((Iterable) originalValues);
                    }
                }
            }

            liveData.setValue(originalList);
        }

        return Unit.INSTANCE;
    }
}
