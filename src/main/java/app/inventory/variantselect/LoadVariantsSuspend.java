/*
 * Copies a FilterState into the view model: the items go to model.items, the tab titles to
 * tabTitles, and a filter to selectedVariants. When the state has no filter, a new one is made
 * with createFilter from the captured inventory id and the items. create stores the state in
 * result, and invokeSuspend reads it back from there, so the body relies on create running first,
 * as invoke does.
 */
package app.inventory.variantselect;

import androidx.lifecycle.I_2;

import collections.EmptyLists;
import core.FilterState;
import core.Unit;
import coroutineimpl.ContinuationImpl;
import coroutine.Continuation;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import camera.detect.ChoreographerLoop;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

import java.util.List;

public final class LoadVariantsSuspend extends ContinuationImpl implements Function2 {
    /**
     * The FilterState handed to create, which the body reads in place of its own argument.
     */
    public Object result;
    public final FromVariantSelectViewModel model;
    /**
     * Used only when the state carries no filter, as the id for the filter that is created.
     */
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
        // The argument must be a FilterState, or the cast fails before any state is copied.
        LoadVariantsSuspend loadVariantsSuspend = (LoadVariantsSuspend) create((FilterState) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadVariantsSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InventoryMasterVariantFilter inventoryMasterVariantFilter;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChoreographerLoop.throwOnFailure(obj);
        FilterState state = (FilterState) this.result;
        InventoryMasterVariantFilter filter = (InventoryMasterVariantFilter) state.filter;
        List list = (List) state.items;
        List list2 = (List) state.tabTitles;
        // items is stored as given and may be null, unlike the tab titles below.
        this.model.items = list;
        I_2 tabTitlesData = this.model.tabTitles;
        List emptyList = EmptyLists.INSTANCE;
        // A null title list becomes the shared empty list, so tabTitles is never handed null from
        // here.
        if (list2 == null) {
            list2 = emptyList;
        }
        tabTitlesData.k(list2);
        I_2 filterData = this.model.selectedVariants;
        // A filter that already exists is passed on unchanged; only a missing one is built anew.
        if (filter == null) {
            InventoryMasterVariantFilter.Companion companion = InventoryMasterVariantFilter.Companion;
            long j = this.inventoryId;
            // The empty list is reused here: with items null, the new filter is built over an
            // empty list, and otherwise over the items themselves.
            if (list != null) {
                emptyList = list;
            }
            inventoryMasterVariantFilter = companion.createFilter(j, emptyList);
        } else {
            inventoryMasterVariantFilter = filter;
        }
        // The filter, whether given or new, is handed to selectedVariants last, after items and
        // titles are in place.
        filterData.k(inventoryMasterVariantFilter);
        return Unit.INSTANCE;
    }
}
