/*
 * Completion handler for a ReceivingDetailsViewModel, reached through holder.target. Kind 0 clears
 * busy, re-enables saving and sets navigationEvent to true. Any other kind clears busy and passes
 * the argument, cast to Throwable, to handleError.
 */
package app.cysavel;

import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import app.wrappers.TypedWrapper;

public final class ReceivingDetailsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TypedWrapper holder;

    /**
     * 0 selects success; every other value selects the error branch.
     */
    public final int kind;
    @Override
    public final Object invoke(Object p0) {
        ReceivingDetailsViewModel model;
        switch (this.kind) {
            case 0:
                model = (ReceivingDetailsViewModel) holder.target;
                model.busy.setValue(
                        (Boolean.FALSE));
                model.isSaveEnabled.setValue(
                        true);
                model.navigationEvent.setValue(
                        true);
                return kotlin.Unit.INSTANCE;
            // p0 must be a Throwable here; the cast happens after the busy reset.
            default:
                model = (ReceivingDetailsViewModel) holder.target;
                model.busy.setValue(
                        (Boolean.FALSE));
                model.handleError((Throwable) p0);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ReceivingDetailsLambda(final TypedWrapper holder, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }
}
