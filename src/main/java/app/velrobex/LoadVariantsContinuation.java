/*
 * Coroutine step that copies a loaded FormPart into the variant view model. Its items go to
 * variants, and its variantMap replaces the model's map. create stores the incoming FormPart in
 * input, and invoke runs the new instance's body at once without suspending.
 */
package app.velrobex;

import core.FormPart;

import core.Unit2;

import suspension.CoroutineSingletons;

import continuation.ContinuationImpl;

import functions.Function2;

import camera.detect.ChoreographerLoop;

import coroutine.Continuation;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexViewModel;

import java.util.Map;

public final class LoadVariantsContinuation extends ContinuationImpl implements Function2 {
    /**
     * Only create sets this field. An instance built through the constructor alone has a null
     * input, and invokeSuspend would then fail when it reads formPart.items.
     */
    public Object input;
    public final InventoryVariantVelroBexViewModel viewModel;

    public LoadVariantsContinuation(InventoryVariantVelroBexViewModel inventoryVariantVelroBexViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = inventoryVariantVelroBexViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadVariantsContinuation continuation2 = new LoadVariantsContinuation(viewModel, continuation);
        continuation2.input = obj;
        return continuation2;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        LoadVariantsContinuation continuation2 = (LoadVariantsContinuation) create((FormPart) obj, (Continuation) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        continuation2.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChoreographerLoop.throwOnFailure(obj);
        FormPart formPart = (FormPart) this.input;
        InventoryVariantVelroBexViewModel inventoryVariantVelroBexViewModel = this.viewModel;
        // items are handed to variants first, then variantMap is replaced. variantMap is cast to
        // Map without any check on its contents.
        inventoryVariantVelroBexViewModel.variants.setValue(formPart.items);
        inventoryVariantVelroBexViewModel.variantMap = (Map) formPart.variantMap;
        return Unit2.INSTANCE;
    }
}
