/*
 * Pushes one emitted (variant, setting items, variant list) triple into a
 * MoveVariantInputViewModel as a one-shot coroutine lambda with no suspension point. The caller
 * invokes it through Function2 with the value and a continuation. invoke builds a fresh instance
 * through create, so each emitted value gets its own state field. It then runs invokeSuspend to
 * completion and returns Unit.
 */
package app.inventory.moveinput;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * (バリエーション, 設定項目, バリエーション一覧) の Triple を [MoveVariantInputViewModel] に反映する:
 *   - [settingItems] ← 2 番目
 *   - [loading]      ← 1 番目
 *   - [variantList]  ← 3 番目 (null なら空リスト)
 */
public final class ApplyVariantStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoveVariantInputViewModel viewModel;

    /**
     * Holds the Triple handed to create, which invokeSuspend reads back. invoke casts the argument
     * to Triple before storing it, so any other type fails there with ClassCastException.
     */
    public Object state;

    public ApplyVariantStateJob(MoveVariantInputViewModel pViewModel, Continuation pContinuation) {super(2,pContinuation);viewModel=pViewModel;
    }

    @Override

    public final Continuation create(Object pState, Continuation pContinuation) {
        ApplyVariantStateJob handle = new ApplyVariantStateJob(viewModel, pContinuation);
        handle.state = pState;
        return handle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ApplyVariantStateJob) create((Triple) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object pSuspendingJobResultUiModel) {
        InventoryVariant variant;

        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; invoke itself passes Unit.
        ResultKt.throwOnFailure(pSuspendingJobResultUiModel);
        Triple triple = (Triple) state;
        variant = (InventoryVariant) triple.getFirst();
        List toVariantList = (List) triple.getThird();
        List list = (List) triple.getSecond();
        MoveVariantInputViewModel model = viewModel;
        model.settingItems = list;
        // MutableLiveData.setValue may only be called on the main thread, so this lambda must run
        // there.
        model.loading.setValue(variant);
        MutableLiveData liveData = model.variantList;
        List newList = toVariantList;
        if (toVariantList == null)
        {newList = EmptyList.INSTANCE;}
        liveData.setValue(newList);
        return Unit.INSTANCE;
    }
}
