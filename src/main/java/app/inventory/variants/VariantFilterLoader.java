/*
 * Packs three arguments into a kotlin Triple as a suspendable four-argument function, the fourth
 * argument being the continuation. Every kind returns Triple(subject, items, selectedItems) in
 * argument order. The kinds differ only in how the first argument is cast: kinds 0 and 1 require
 * an InventoryMasterVariantFilter, and any other kind requires an InventoryVariant. Each call
 * stores its arguments on a new instance, so the instance invoke is called on keeps its own fields
 * unchanged.
 */
package app.inventory.variants;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;

import java.util.List;

public final class VariantFilterLoader extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public Object subject;
    public List items;
    public List selectedItems;

    /**
     * invoke always passes 4 as the arity, matching three values plus the continuation.
     */
    public VariantFilterLoader(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object continuation) {
        switch (kind) {
            case 0: {
                // A new instance per call keeps the mutable subject, items and selectedItems
                // fields from being shared between calls.
                VariantFilterLoader loader = new VariantFilterLoader(4, (Continuation) continuation, 0);
                loader.subject = (InventoryMasterVariantFilter) a;
                // The List casts accept null, so missing lists travel into the Triple as null.
                loader.items = (List) b;
                loader.selectedItems = (List) c;
                return loader.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                VariantFilterLoader loader = new VariantFilterLoader(4, (Continuation) continuation, 1);
                loader.subject = (InventoryMasterVariantFilter) a;
                loader.items = (List) b;
                loader.selectedItems = (List) c;
                return loader.invokeSuspend(Unit.INSTANCE);
            }
            // Every kind other than 0 or 1 lands here, and the first argument must then be an
            // InventoryVariant rather than a filter.
            default: {
                VariantFilterLoader loader = new VariantFilterLoader(4, (Continuation) continuation, 2);
                loader.subject = (InventoryVariant) a;
                loader.items = (List) b;
                loader.selectedItems = (List) c;
                return loader.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke resumes with Unit, so throwOnFailure does not throw on that path.
                ResultKt.throwOnFailure(value);
                // Values pass through untouched; for example, (filter, [a, b], null) yields
                // Triple(filter, [a, b], null) with no EmptyList substitution.
                return new Triple(subject, items, selectedItems);
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                return new Triple(subject, items, selectedItems);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                return new Triple(subject, items, selectedItems);
            }
        }
    }
}
