package app.inventory.variantselect;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;
import core.FilterState;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

import java.util.List;

/**
 * Applies one loaded FilterState to the view model: it stores the items, publishes the tab titles,
 * and publishes the selected filter.
 */
public final class LoadVariantsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final FromVariantSelectViewModel model;
    public final long inventoryId;

    public LoadVariantsSuspend(FromVariantSelectViewModel model, long inventoryId, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.inventoryId = inventoryId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadVariantsSuspend loadVariantsSuspend = new LoadVariantsSuspend(this.model, this.inventoryId, continuation);
        loadVariantsSuspend.result = obj;
        return loadVariantsSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // This runs the body synchronously and returns Unit; it never reports suspension.
        LoadVariantsSuspend loadVariantsSuspend = (LoadVariantsSuspend) create((FilterState) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadVariantsSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InventoryMasterVariantFilter inventoryMasterVariantFilter;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FilterState state = (FilterState) this.result;
        InventoryMasterVariantFilter filter = (InventoryMasterVariantFilter) state.filter;
        List list = (List) state.items;
        List list2 = (List) state.tabTitles;
        // Items are set before the filter is published, so observers of the filter see the
        // matching items.
        this.model.items = list;
        MutableLiveData tabTitlesData = this.model.tabTitles;
        List emptyList = EmptyList.INSTANCE;
        // Missing tab titles are published as an empty list, never as null.
        if (list2 == null) {
            list2 = emptyList;
        }
        tabTitlesData.setValue(list2);
        MutableLiveData filterData = this.model.selectedVariants;
        // With no saved filter, a default is built from the inventory id and the items (an empty
        // list when there are none), so a non-null filter is always posted.
        if (filter == null) {
            InventoryMasterVariantFilter.Companion companion = InventoryMasterVariantFilter.Companion;
            long j = this.inventoryId;
            if (list != null) {
                emptyList = list;
            }
            inventoryMasterVariantFilter = companion.createFilter(j, emptyList);
        } else {
            inventoryMasterVariantFilter = filter;
        }
        filterData.setValue(inventoryMasterVariantFilter);
        return Unit.INSTANCE;
    }
}
