/*
 * Installs a freshly loaded LinkedHashMap of per-stock attribute lists into the input view model
 * and pushes p_2.q0 of its values into attributes. create stores the map in items on a new
 * instance, and invoke runs invokeSuspend on it at once without suspending.
 */
package app.inventory.variant;

import Hb.p_2;

import camera.detect.ChoreographerLoop;

import coroutine.Continuation;

import coroutinejvm.SuspendLambda;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class LoadVariantsSuspend extends SuspendLambda implements Function2 {
    public Object items;
    public final InventoryVariantInputViewModel model;

    public LoadVariantsSuspend(InventoryVariantInputViewModel inventoryVariantInputViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = inventoryVariantInputViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadVariantsSuspend loadVariantsSuspend = new LoadVariantsSuspend(this.model, continuation);
        // Each invoke gets its own instance, so the map handed in is the one invokeSuspend
        // installs.
        loadVariantsSuspend.items = obj;
        return loadVariantsSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadVariantsSuspend loadVariantsSuspend = (LoadVariantsSuspend) create((LinkedHashMap) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        loadVariantsSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChoreographerLoop.h0(obj);
        LinkedHashMap items = (LinkedHashMap) this.items;
        InventoryVariantInputViewModel inventoryVariantInputViewModel = this.model;
        // The map object itself is stored, so the add and remove actions edit these same lists.
        // Insertion order matters because paging picks a stock's list by position via
        // currentIndex.
        inventoryVariantInputViewModel.attributesByStock = items;
        inventoryVariantInputViewModel.attributes.k(p_2.q0(items.values()));
        return Unit.a;
    }
}
