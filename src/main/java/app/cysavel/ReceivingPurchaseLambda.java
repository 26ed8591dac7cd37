/*
 * Handles a loaded Purchase for a ReceivingDetailsViewModel. Kind 0 loads the purchase into the
 * model with state.context, enables saving, sets events to true and clears busy last. Any other
 * kind clears busy and passes the argument, cast to Throwable, to handleError.
 */
package app.cysavel;

import android.content.Context;

import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import receiving.PurchaseLoadState;

public final class ReceivingPurchaseLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PurchaseLoadState state;

    public ReceivingPurchaseLambda(final PurchaseLoadState state, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        ReceivingDetailsViewModel model;
        switch (this.kind) {
            case 0:
                model = (ReceivingDetailsViewModel) state.target;
                // p0 must be a Purchase. If the cast or loadPurchase throws, none of the flags
                // below change.
                model.loadPurchase((Purchase) p0, (Context) state.context);
                model.isSaveEnabled.setValue(
                        true);
                model.events.setValue(
                        true);
                model.busy.setValue(
                        (Boolean.FALSE));
                return kotlin.Unit.INSTANCE;
            default:
                model = (ReceivingDetailsViewModel) state.target;
                model.busy.setValue(
                        (Boolean.FALSE));
                model.handleError((Throwable) p0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
