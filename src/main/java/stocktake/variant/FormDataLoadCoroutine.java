/*
 * Coroutine body that turns loaded variant setting items into editable form rows, hands them to
 * StocktakeWorkVariantAddViewModel and then enables the form. create makes a new instance that
 * shares the same view model and stores the incoming list in items. invokeSuspend reads that
 * field, so it has to be set through create before the body runs.
 */
package stocktake.variant;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel;

import java.util.ArrayList;
import java.util.List;

public final class FormDataLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final StocktakeWorkVariantAddViewModel model;

    public FormDataLoadCoroutine(StocktakeWorkVariantAddViewModel stocktakeWorkVariantAddViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = stocktakeWorkVariantAddViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        FormDataLoadCoroutine formDataLoadCoroutine = new FormDataLoadCoroutine(this.model, continuation);
        formDataLoadCoroutine.items = obj;
        return formDataLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FormDataLoadCoroutine formDataLoadCoroutine = (FormDataLoadCoroutine) create((List) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly with Unit and returns Unit, ignoring the body's own return
        // value; the body never suspends.
        formDataLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        ArrayList arrayList;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            // For a list, collectionSizeOrDefault returns its size as the initial capacity; the 10
            // applies only to iterables that are not collections.
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (InventoryMasterVariantSettingItem item : (Iterable<InventoryMasterVariantSettingItem>) iterable) {
                arrayList.add(new StocktakeInventoryVariantFormData(item.getId(), item.getInventoryMasterVariantSettingId(), item.getLabel(), item.getItemType()));
            }
        } else {
            // A null list gives null variants, not an empty list.
            arrayList = null;
        }
        StocktakeWorkVariantAddViewModel viewModel = this.model;
        viewModel.variants = arrayList;
        // The form is enabled in both cases, including when variants were set to null.
        viewModel.isEnabled.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
