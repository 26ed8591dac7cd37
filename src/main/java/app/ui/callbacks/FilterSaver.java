/*
 * Turns a (filter, item list) pair into the filter handed to the view model's filterLiveData.k,
 * through a two-argument suspend lambda that never suspends. invoke casts its first argument to
 * Pair and uses create to copy the pair into a fresh instance bound to the same filterId and view
 * model. It then runs invokeSuspend synchronously and returns Unit. invokeSuspend either updates
 * the filter carried in the pair or creates a new one for filterId.
 */
package app.ui.callbacks;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as Object and cast back to Pair in invokeSuspend; only create sets it.
     */
    public Object pair;
    public final long filterId;
    public final InventoryVariantFilterViewModel viewModel;

    public FilterSaver(long filterId, InventoryVariantFilterViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.filterId = filterId;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FilterSaver saver = new FilterSaver(filterId, viewModel, completion);
        saver.pair = value;
        return saver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FilterSaver saver = (FilterSaver) create((Pair) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Pair current = (Pair) pair;
        List list = (List) current.getSecond();
        // A null list becomes the empty list, so Pair(null, null) yields createFilter(filterId,
        // empty list).
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Object first = current.getFirst();
        InventoryMasterVariantFilter filter;
        // When the pair carries a filter, that same object goes to filterLiveData.k after
        // updateVariantFilterItems(list), and no new filter is created.
        if (first != null) {
            Intrinsics.checkNotNull(first);
            filter = (InventoryMasterVariantFilter) first;
            filter.updateVariantFilterItems(list);
        } else {
            filter = InventoryMasterVariantFilter.Companion.createFilter(filterId, list);
        }
        viewModel.filterLiveData.k(filter);
        return Unit.INSTANCE;
    }
}
