/*
 * Applies a loaded (filter, items, selected items) triple to an InventoryVariantListViewModel.
 * invoke hands the triple to create, which stores it as result on a fresh instance, and then runs
 * the body at once. The body stores the items on the model, passes the selected items to
 * errorMessage6.k and passes a filter to successMessage.k. filterId is used only when the triple
 * holds no filter, to build a default one from the items.
 */
package app.inventory.variants;

import Gb.Triple;
import Gb.Unit;

import Hb.EmptyList;

import Kb.Continuation;

import Lb.CoroutineSingletons;

import Mb.SuspendLambda;

import Tb.Function2;

import androidx.lifecycle.I_2;

import camera.detect.ChoreographerLoop;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel;

import java.util.List;

public final class VariantListUpdater extends SuspendLambda implements Function2 {
    public final InventoryVariantListViewModel model;
    public final long filterId;
    /**
     * Set only by create; invokeSuspend casts it to Triple, so a call path that skips create would
     * fail there.
     */
    public Object result;

    public VariantListUpdater(InventoryVariantListViewModel model, long filterId, Continuation completion) {
        super(2, completion);
        this.model = model;
        this.filterId = filterId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        VariantListUpdater updater = new VariantListUpdater(model, filterId, completion);
        updater.result = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The Triple travels in result; the Unit given to invokeSuspend is only the resume value
        // checked for failure.
        VariantListUpdater updater = (VariantListUpdater) create((Triple) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChoreographerLoop.throwOnFailure(value);
        Triple triple = (Triple) result;
        InventoryMasterVariantFilter filter = (InventoryMasterVariantFilter) triple.first;
        List items = (List) triple.second;
        List selectedItems = (List) triple.third;
        // items is stored exactly as received, null included; only the copy handed to createFilter
        // is replaced with EmptyList.
        model.items = items;
        I_2 errorMessage6 = model.errorMessage6;
        EmptyList emptyList = EmptyList.INSTANCE;
        // A null selection is sent as EmptyList, so errorMessage6.k always receives a list from
        // here.
        errorMessage6.k(selectedItems == null ? emptyList : selectedItems);
        I_2 successMessage = model.successMessage;
        // Without a stored filter, build a default one from the loaded items.
        if (filter == null) {
            InventoryMasterVariantFilter.Companion companion = InventoryMasterVariantFilter.Companion;
            List safeItems = items == null ? emptyList : items;
            filter = companion.createFilter(filterId, safeItems);
        }
        // Whichever filter ends up here, the stored one or the built default, is sent after the
        // selection, so the selection is published first.
        successMessage.k(filter);
        return Unit.INSTANCE;
    }
}
