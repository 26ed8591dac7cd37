/*
 * Receives one InventoryVariant, which may be null, and posts it to the view model's
 * successMessage as a pair of the captured key and a one-element list. create stores the variant
 * in result and invokeSuspend reads it back, so a pair is posted only after create has run and
 * only for a non-null variant.
 */
package app.inventory.variantselect;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

public final class PostSingleVariantSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The variant handed to create, read by invokeSuspend in place of its own argument.
     */
    public Object result;
    public final FromVariantSelectViewModel model;
    /**
     * Becomes the first half of the posted pair, so observers can tell which lookup the variant
     * answers.
     */
    public final String key;

    public PostSingleVariantSuspend(FromVariantSelectViewModel fromVariantSelectViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.model = fromVariantSelectViewModel;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostSingleVariantSuspend suspendBlock = new PostSingleVariantSuspend(this.model, this.key, continuation);
        suspendBlock.result = obj;
        return suspendBlock;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The argument must be an InventoryVariant or null, and any other type fails this cast.
        PostSingleVariantSuspend suspendBlock = (PostSingleVariantSuspend) create((InventoryVariant) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        suspendBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InventoryVariant inventoryVariant = (InventoryVariant) this.result;
        // A null variant posts nothing, so observers never get an empty list from this path.
        if (inventoryVariant != null) {
            MutableLiveData successMessage = this.model.successMessage;
            List list = CollectionsKt.listOf(inventoryVariant);
            // setValue notifies the observers right away and must be called on the main thread, as
            // LiveData requires.
            successMessage.setValue(new Pair(this.key, list));
        }
        return Unit.INSTANCE;
    }
}
