/*
 * Receives a Pair emitted by a flow and stores both halves on the variant screen's view model: the
 * first, a List, becomes model.variants and the second is set into variantsState. create copies
 * the emitted Pair into collectedValue on a new instance, invoke runs that instance at once, and
 * invokeSuspend reads the Pair back, so create must come before invokeSuspend.
 */
package inventory.variant.show;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel;

import java.util.List;

public final class VariantListCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Pair handed to create; read once by invokeSuspend.
     */
    public Object collectedValue;
    public final InventoryVariantShowViewModel model;

    public VariantListCollector(InventoryVariantShowViewModel inventoryVariantShowViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = inventoryVariantShowViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VariantListCollector variantListCollector = new VariantListCollector(this.model, continuation);
        variantListCollector.collectedValue = obj;
        return variantListCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a kotlin.Pair fails this cast with ClassCastException.
        VariantListCollector variantListCollector = (VariantListCollector) create((kotlin.Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        variantListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        kotlin.Pair result = (kotlin.Pair) this.collectedValue;
        List list = (List) result.getFirst();
        InventoryVariantShowViewModel inventoryVariantShowViewModel = this.model;
        // The list is assigned to the field directly; the Pair's second value goes into
        // variantsState unchanged, whatever its type.
        inventoryVariantShowViewModel.variants = list;
        inventoryVariantShowViewModel.variantsState.setValue(result.getSecond());
        return Unit.INSTANCE;
    }
}
