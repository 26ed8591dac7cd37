/*
 * Publishes a single inventory variant to the view model's errorState as a Pair of the
 * construction-time name and a one-element list. This is the same shape PublishItemsCoroutine uses
 * for several items. A null variant publishes nothing, so errorState keeps its previous value.
 */
package app.stocktake.work;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import java.util.List;

public final class PublishVariantCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first invoke argument and read once in invokeSuspend.
     */
    public Object variant;
    public final StocktakeWorkViewModel model;
    public final String name;

    public PublishVariantCoroutine(StocktakeWorkViewModel stocktakeWorkViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.model = stocktakeWorkViewModel;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PublishVariantCoroutine coroutine = new PublishVariantCoroutine(this.model, this.name, continuation);
        coroutine.variant = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PublishVariantCoroutine create = (PublishVariantCoroutine) create((InventoryVariant) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InventoryVariant inventoryVariant = (InventoryVariant) this.variant;

        StocktakeWorkViewModel stocktakeWorkViewModel = this.model;

        if (inventoryVariant != null) {
            MutableLiveData errorStateLive = stocktakeWorkViewModel.errorState;
            // Wrapping the variant in listOf gives observers a List whether one variant or many
            // arrive; for example, variant v is published as (name, [v]).
            List variantList = kotlin.collections.CollectionsKt.listOf(inventoryVariant);
            errorStateLive.setValue(new Pair(this.name, variantList));
        }
        return Unit.INSTANCE;
    }
}
