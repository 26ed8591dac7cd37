/*
 * Posts a whole list of variants to the view model's successMessage, paired with the captured key.
 * create stores the list in result and invokeSuspend reads it back, so the body relies on create
 * running first, as invoke does.
 */
package app.inventory.variantselect;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

public final class PostVariantListSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list handed to create, read by invokeSuspend in place of its own argument.
     */
    public Object result;
    public final FromVariantSelectViewModel model;
    public final String key;

    public PostVariantListSuspend(FromVariantSelectViewModel fromVariantSelectViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.model = fromVariantSelectViewModel;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostVariantListSuspend suspendBlock = new PostVariantListSuspend(this.model, this.key, continuation);
        suspendBlock.result = obj;
        return suspendBlock;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The argument must be a List or null, or this cast fails.
        PostVariantListSuspend suspendBlock = (PostVariantListSuspend) create((List) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        suspendBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list is posted as it is. The result handler ignores null, treats an empty list as no
        // match, one element as a direct hit, and more as needing a choice.
        this.model.successMessage.setValue(new Pair(this.key, (List) this.result));
        return Unit.INSTANCE;
    }
}
