/*
 * Pairs a filter with an item list through a three-argument suspend lambda that never suspends.
 * invoke takes the filter, the list and a continuation. It builds a fresh instance with arity 3,
 * using tag 0 when this one's tag is 0 and tag 1 otherwise, copies the two arguments into its
 * fields and runs invokeSuspend on it at once with Unit. invokeSuspend rethrows a failed result,
 * then returns Pair(filter, list). Both tag branches build the same pair, so the caller gets the
 * Pair back directly.
 */
package app.ui.callbacks;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FilterItemsLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only on the fresh instance built by invoke; an instance made with the constructor alone
     * would pair two nulls.
     */
    public InventoryMasterVariantFilter filter;
    public List list;
    public final int tag;

    public FilterItemsLoader(int arity, Continuation completion, int tag) {
        super(arity, completion);
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int currentTag = tag;
        InventoryMasterVariantFilter first = (InventoryMasterVariantFilter) p1;
        List items = (List) p2;
        Continuation completion = (Continuation) p3;
        // A tag of 1, 2 or any other non-zero value yields a copy with tag 1.
        switch (currentTag) {
            case 0:
                {
                    FilterItemsLoader loader = new FilterItemsLoader(3, completion, 0);
                    loader.filter = first;
                    loader.list = (List) items;
                    return loader.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    FilterItemsLoader loader = new FilterItemsLoader(3, completion, 1);
                    loader.filter = first;
                    loader.list = (List) items;
                    return loader.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (tag) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    InventoryMasterVariantFilter first = filter;
                    List items = (List) list;
                    return new Pair(first, items);
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    InventoryMasterVariantFilter first = filter;
                    List items = (List) list;
                    return new Pair(first, items);
                }
        }
    }
}
